/*
 * Drives the shared running sketch through each user task (menu buttons, level select, flying,
 * firing, hitting and being hit, level end, exit and stop) and checks its fields and drawn pixels
 * afterwards. Most tests first force the screen number they need inside jeu.avant, so they do not
 * rely on the order in which they run, even though they share one sketch. Start-up and stop() are
 * checked on a fresh Jeu, and exit on a separate JVM, so the shared sketch keeps running.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.io.File;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Line;
import javax.sound.sampled.Mixer;

import org.junit.Test;

import processing.core.PConstants;
import processing.event.KeyEvent;
import processing.event.MouseEvent;

/** One test a job of ../shared/JOBS.md, on the running sketch. */
public class ParcoursTest {

	/**
	 * Every test instance gets the same started sketch, so its window opens once for the run.
	 */
	final Jeu jeu = Jeu.partage();
	final ennemie_bouger_test s = jeu.sketch;

	@Test
	public void demarrageSurLeMenu() {
		// A new sketch is needed to see the start-up state, because the shared one may already
		// have left screen 0.
		Jeu neuf = new Jeu();
		ennemie_bouger_test n = neuf.sketch;
		assertEquals(0, n.ecran);
		assertEquals(n.displayWidth, n.width);
		assertEquals(n.displayHeight, n.height);
		// The surface's native object is read as an AWT Component to get the cursor the sketch
		// set.
		assertEquals(Cursor.CROSSHAIR_CURSOR, ((Component) n.getSurface().getNative()).getCursor().getType());
		assertTrue(n.menu.isLooping());
		assertEquals(n.image_Fond.get(5, 5), neuf.pixel(5, 5));
		// Tops 300, 450, 600 and 750 are the four menu buttons; 5 px below each top and 110 px
		// left of centre should be drawn in (200, 0, 255).
		for (int haut : new int[] { 300, 450, 600, 750 }) {
			assertEquals(n.color(200, 0, 255), neuf.pixel(n.width / 2 - 110, haut + 5));
		}
	}

	@Test
	public void playOuvreLeChoixDuNiveau() {
		jeu.avant(() -> s.ecran = 0);
		// The button whose top is at 300 leads from the menu (0) to the level select (5).
		jeu.bouton(300);
		assertEquals(5, s.ecran);
	}

	@Test
	public void niveau1() {
		jeu.avant(() -> {
			s.ecran = 5;
			// Rewinding makes position() count from zero for this test.
			s.player.rewind();
		});
		jeu.niveau1();
		assertEquals(6, s.ecran);
		// the null device takes the silent clip at once: it has played if it has moved
		assertTrue(s.player.position() > 0);
		// Emptying fight and putting compteur at 0 makes the next frames spawn a fresh wave,
		// counted below.
		jeu.avant(() -> {
			Arrays.fill(s.fight, null);
			s.compteur = 0;
		});
		// The background's y changing over five frames shows it scrolls.
		int y = s.espace.y;
		jeu.images(5);
		assertNotEquals(y, s.espace.y);
		Set<Integer> types = new HashSet<>();
		// Each spawned enemy is expected to have fired already, and type 4 must not start at the
		// screen's centre.
		for (ennemie_bouger_test.Vaisseau_mechant e : s.fight) {
			if (e != null) {
				types.add(e.starship);
				assertNotNull(e.boule[0]);
				if (e.starship == 4) {
					assertTrue(e.xdep != s.width / 2 || e.ydep != s.height / 2);
				}
			}
		}
		// The wave fills exactly eight slots and uses all five types 0 to 4.
		assertEquals(8, Arrays.stream(s.fight).filter(e -> e != null).count());
		assertEquals(Set.of(0, 1, 2, 3, 4), types);
	}

	@Test
	public void pilotage() {
		jeu.avant(() -> {
			s.ecran = 3;
			s.mon_starship.xdep = 400;
			s.mon_starship.ydep = 400;
		});
		jeu.touche(KeyEvent.PRESS, 'd', 68);
		jeu.touche(KeyEvent.PRESS, 's', 83);
		// With 'd', 's' and Control held, the speed is 35; from (400, 400), 60 frames at up to 35
		// px each are enough to reach the bottom-right corner, where the ship stops at width - 60
		// and height - 60.
		jeu.touche(KeyEvent.PRESS, PConstants.CODED, PConstants.CONTROL);
		assertEquals(35, s.mon_starship.vitesse, 0);
		jeu.images(60);
		assertEquals(s.width - 60, s.mon_starship.xdep, 35);
		assertEquals(s.height - 60, s.mon_starship.ydep, 35);
		jeu.touche(KeyEvent.RELEASE, PConstants.CODED, PConstants.CONTROL);
		jeu.touche(KeyEvent.RELEASE, 'd', 68);
		jeu.touche(KeyEvent.RELEASE, 's', 83);
		jeu.touche(KeyEvent.PRESS, 'z', 90);
		jeu.touche(KeyEvent.PRESS, 'q', 81);
		// Shift gives speed 4, and 'z' with 'q' moves the ship up and to the left.
		jeu.touche(KeyEvent.PRESS, PConstants.CODED, PConstants.SHIFT);
		float x = s.mon_starship.xdep, y = s.mon_starship.ydep;
		assertEquals(4, s.mon_starship.vitesse, 0);
		jeu.touche(KeyEvent.RELEASE, 'z', 90);
		jeu.touche(KeyEvent.RELEASE, 'q', 81);
		jeu.touche(KeyEvent.RELEASE, PConstants.CODED, PConstants.SHIFT);
		assertTrue(s.mon_starship.xdep < x && s.mon_starship.ydep < y);
		// A pointer straight above the ship gives an aim angle alpha1 of 0.
		jeu.souris(MouseEvent.MOVE, (int) s.mon_starship.xdep, 0, 0);
		assertEquals(0, s.mon_starship.alpha1, 0.01);
	}

	@Test
	public void tirs() {
		jeu.avant(() -> {
			s.ecran = 3;
			s.mon_starship.nProjectil = 40;
		});
		// Space adds 2 to the shot index (40 to 42), a right click adds 5 (to 47), and a left
		// click takes it from 47 to 7, so it wraps.
		jeu.taper(' ', 32);
		assertEquals(42, s.mon_starship.nProjectil);
		jeu.clic(10, 10, PConstants.RIGHT);
		assertEquals(47, s.mon_starship.nProjectil);
		jeu.clic(10, 10, PConstants.LEFT);
		assertEquals(7, s.mon_starship.nProjectil);
		jeu.taper('r', 82);
		assertEquals(28, s.mon_starship.nProjectil);
		// A second 'r' straight after the first leaves the index at 28.
		jeu.taper('r', 82);
		assertEquals(28, s.mon_starship.nProjectil);
	}

	@Test
	public void toucherUnEnnemi() {
		jeu.niveau1();
		int[] k = new int[1];
		int[] avant = new int[1];
		jeu.avant(() -> {
			// The slot half the ring away from nVaisseau is not reached by the spawns of the next
			// two frames.
			k[0] = (s.nVaisseau + 50) % 100;
			// A type-1 enemy with one life and 500 as its value, with the ship's shot at (199,
			// 499) just on it.
			s.fight[k[0]] = s.new Vaisseau_mechant(1, 200, 500, 0, 0, 1, 500, 50, 50);
			s.mon_starship.boule[0] = s.new Projectil_rond(199, 499, 0, 2, 0, 1, 1);
			avant[0] = s.score;
		});
		// The kill leaves the enemy at zero lives, adds its 500 to the score and parks it at width
		// + 1000.
		assertEquals(0, s.fight[k[0]].nombre_Vie_ennemie);
		assertEquals(avant[0] + 500, s.score);
		assertEquals(s.width + 1000, s.fight[k[0]].xdep, 0);
	}

	@Test
	public void etreTouche() {
		jeu.niveau1();
		jeu.avant(() -> {
			// The shield timer is stopped so that the shot counts.
			s.mon_Timer.arreter();
			s.score = 700;
			tirEnnemiSurLeVaisseau();
		});
		// A hit costs one life, puts the ship back at the centre and starts the shield again.
		assertEquals(2, s.nombre_Vie);
		assertEquals(s.width / 2, s.mon_starship.xdep, 0);
		assertEquals(s.height / 2, s.mon_starship.ydep, 0);
		assertTrue(s.mon_Timer.noFinished());
		jeu.avant(() -> {
			s.mon_Timer.arreter();
			s.nombre_Vie = 1;
			tirEnnemiSurLeVaisseau();
		});
		// Losing the last life leads to the score screen (2), keeps 700 as the last score, clears
		// the score and resets lives to 3.
		assertEquals(2, s.ecran);
		assertEquals(700, s.score1);
		assertEquals(0, s.score);
		assertEquals(3, s.nombre_Vie);
		// 170 s later in the menus, level 1 again gets its full 180 s
		jeu.avant(() -> s.mon_Timer6.tempsSauvegarder -= 170000);
		jeu.niveau1();
		assertTrue(s.millis() - s.mon_Timer6.tempsSauvegarder < 60000);
	}

	/** An enemy, parked and not firing, whose one shot stands on the ship at (300, 300). */
	void tirEnnemiSurLeVaisseau() {
		ennemie_bouger_test.Vaisseau_mechant e = s.new Vaisseau_mechant(1, -500, -500, 0, 0, 1, 0, 50, 50);
		e.compteur2 = 1;
		// Diameter 20 at (290, 290) is measured from (300, 300), right on the ship.
		e.boule[0] = s.new Projectil_rond(290, 290, 0, 20, 0, 0, 0);
		s.fight[(s.nVaisseau + 50) % 100] = e;
		s.mon_starship.xdep = 300;
		s.mon_starship.ydep = 300;
	}

	@Test
	public void finDuNiveau() {
		jeu.niveau1();
		jeu.avant(() -> {
			s.score = 1200;
			// Moving the start back by 180001 ms puts the 180 s level timer just past its end.
			s.mon_Timer6.tempsSauvegarder -= 180001;
		});
		assertEquals(2, s.ecran);
		assertEquals(1200, s.score1);
		assertEquals(0, s.score);
	}

	@Test
	public void scoreMontreLeDernierScore() {
		jeu.avant(() -> {
			s.ecran = 0;
			s.score1 = 4321;
		});
		// The button whose top is at 450 opens the score screen, which shows score1 without
		// changing it.
		jeu.bouton(450);
		assertEquals(2, s.ecran);
		assertEquals(4321, s.score1);
		assertEquals(s.color(200, 0, 255), jeu.pixel(s.width / 2 + 300, 455));
	}

	@Test
	public void volDEssai() {
		jeu.avant(() -> s.ecran = 0);
		// The button at 600 starts the test flight (3): the background scrolls but compteur stays,
		// so no enemies spawn.
		jeu.bouton(600);
		assertEquals(3, s.ecran);
		long compteur = s.compteur;
		int y = s.espace.y;
		jeu.images(5);
		assertNotEquals(y, s.espace.y);
		assertEquals(compteur, s.compteur);
	}

	@Test
	public void niveaux2Et3EnDeveloppement() {
		jeu.avant(() -> s.ecran = 5);
		// Level 2 leads to screen 7 and level 3 to screen 8, whose background is (255, 0, 255).
		jeu.taper('2', '2');
		assertEquals(7, s.ecran);
		jeu.avant(() -> s.ecran = 5);
		jeu.taper('3', '3');
		assertEquals(8, s.ecran);
		assertEquals(s.color(255, 0, 255), jeu.pixel(5, 5));
	}

	@Test
	public void entreeRevientAuMenu() {
		for (int ecran : new int[] { 2, 3, 5, 6, 7, 8 }) {
			// Enter returns to the menu from each of these screens.
			jeu.avant(() -> s.ecran = ecran);
			jeu.taper(PConstants.ENTER, 10);
			assertEquals(0, s.ecran);
		}
	}

	@Test
	public void exitTermineLeProgramme() throws Exception {
		// Visible windows are hidden so that the robot's clicks reach the new program's window,
		// not the shared sketch.
		List<Window> montrees = new ArrayList<>();
		for (Window w : Window.getWindows()) {
			if (w.isVisible()) {
				montrees.add(w);
				w.setVisible(false);
			}
		}
		try {
			String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
			// The program runs in its own JVM with the same class path, so its exit cannot end the
			// tests.
			Process programme = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "ennemie_bouger_test")
					.inheritIO().start();
			Robot robot = new Robot();
			// Startup time is unknown, so the exit button (top 750, centre at 780) is clicked once
			// a second for up to 60 s until the process ends.
			for (int i = 0; i < 60 && programme.isAlive(); i++) {
				Jeu.dormir(1000);
				robot.mouseMove(s.displayWidth / 2 - 45, 780);
				robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
				robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
			}
			// The program must end within 10 s with status 0.
			assertTrue(programme.waitFor(10, TimeUnit.SECONDS));
			assertEquals(0, programme.exitValue());
		} finally {
			for (Window w : montrees) {
				w.setVisible(true);
			}
		}
	}

	@Test
	public void stopFermeLeSonEtMetEnPause() {
		Mixer mixer = AudioSystem.getMixer(null);
		// Lines open before the new sketch starts are excluded, leaving only those its level 1
		// opened.
		List<Line> avant = List.of(mixer.getSourceLines());
		Jeu autre = new Jeu();
		autre.avant(() -> autre.sketch.ecran = 5);
		autre.taper('1', '1');
		List<Line> siennes = new ArrayList<>(List.of(mixer.getSourceLines()));
		siennes.removeAll(avant);
		assertFalse(siennes.isEmpty());
		autre.sketch.stop();
		// a frame already under way when stop() is called still ends
		Jeu.dormir(200);
		int image = autre.sketch.frameCount;
		Jeu.dormir(500);
		// No frame is drawn in the half second after the last one that was under way.
		assertEquals(image, autre.sketch.frameCount);
		// Minim closes its lines from its own threads
		for (int i = 0; i < 100 && siennes.stream().anyMatch(Line::isOpen); i++) {
			Jeu.dormir(100);
		}
		assertTrue(siennes.stream().noneMatch(Line::isOpen));
	}
}
