import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;

import processing.core.PApplet;
import processing.core.PConstants;
import processing.event.KeyEvent;
import processing.event.MouseEvent;

/**
 * The real sketch, started on the display as its main starts it, with input handed to it as a
 * user's would be, and changes made on its own animation thread before a frame.
 */
public class Jeu {

	/**
	 * Every test shares one sketch, so each test sets the screen and state it needs before acting.
	 */
	private static Jeu partage;
	final ennemie_bouger_test sketch = new ennemie_bouger_test();
	/**
	 * Concurrent because the test thread adds tasks and the animation thread polls them in pre().
	 */
	private final ConcurrentLinkedQueue<Runnable> aFaire = new ConcurrentLinkedQueue<>();

	Jeu() {
		// Registered before runSketch, so that every frame drawn runs pre() first.
		sketch.registerMethod("pre", this);
		PApplet.runSketch(new String[] { "ennemie_bouger_test" }, sketch);
		// The constructor returns only once the sketch draws frames, or fails after 60 s.
		images(3);
	}

	/** The sketch that the tests share, started once. */
	static synchronized Jeu partage() {
		if (partage == null) {
			partage = new Jeu();
		}
		return partage;
	}

	public void pre() {
		// Drains all queued tasks, including any added while this loop runs.
		for (Runnable r; (r = aFaire.poll()) != null;) {
			r.run();
		}
	}

	/** Waits until n more frames are drawn. */
	void images(int n) {
		int fin = sketch.frameCount + n;
		long limite = System.currentTimeMillis() + 60000;
		while (sketch.frameCount < fin) {
			if (System.currentTimeMillis() > limite) {
				fail("the sketch draws no frame");
			}
			dormir(5);
		}
	}

	/** Runs r on the animation thread before the next draw(), then waits for that frame. */
	void avant(Runnable r) {
		aFaire.add(r);
		// Two frames, not one: a frame already past pre() when r is queued does not run r.
		images(2);
	}

	/** The colour at (x, y) of the last frame drawn. */
	int pixel(int x, int y) {
		// A one-element array, because the lambda cannot assign a local variable.
		int[] c = new int[1];
		avant(() -> c[0] = sketch.get(x, y));
		return c[0];
	}

	void touche(int action, int key, int keyCode) {
		// The event is only queued here, and the sketch takes it on a later frame, so two frames
		// are waited.
		sketch.postEvent(new KeyEvent(null, System.currentTimeMillis(), action, 0, (char) key, keyCode));
		images(2);
	}

	/** A key pressed for two frames, then released. */
	void taper(int key, int keyCode) {
		touche(KeyEvent.PRESS, key, keyCode);
		touche(KeyEvent.RELEASE, key, keyCode);
	}

	void souris(int action, int x, int y, int bouton) {
		sketch.postEvent(new MouseEvent(null, System.currentTimeMillis(), action, 0, x, y, bouton, 1));
		images(2);
	}

	/** A button pressed for two frames, then released. */
	void clic(int x, int y, int bouton) {
		souris(MouseEvent.PRESS, x, y, bouton);
		souris(MouseEvent.RELEASE, x, y, bouton);
	}

	/** A left click in the middle of the menu button whose top is at y. */
	void bouton(int y) {
		clic(sketch.width / 2 - 45, y + 30, PConstants.LEFT);
	}

	/** Level 1 from the level select, with lives at 3, the ship shielded and none of its shots flying. */
	void niveau1() {
		avant(() -> {
			sketch.ecran = 5;
			sketch.nombre_Vie = 3;
			// Stopped first, because demarer() on a running timer keeps its old start time.
			sketch.mon_Timer.arreter();
			sketch.mon_Timer.demarer();
			// No shot of the ship is left to hit the enemies of the new level.
			Arrays.fill(sketch.mon_starship.boule, null);
		});
		// '1' on the level select (screen 5) opens level 1 (screen 6).
		taper('1', '1');
	}

	static void dormir(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
