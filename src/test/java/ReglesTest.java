/*
 * Checks the sketch's building blocks directly: mostly inner-class objects made on the shared
 * sketch and called without waiting for frames, while the ship's edges and the enemy ring go
 * through jeu.avant so the draw loop applies its rules.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules under the jobs: the Timer, the collisions, the screen's edges and the rings. */
public class ReglesTest {

	final Jeu jeu = Jeu.partage();
	final ennemie_bouger_test s = jeu.sketch;

	@Test
	public void timer() {
		ennemie_bouger_test.Timer t = s.new Timer(1000);
		// An unstarted Timer counts as finished.
		assertTrue(t.isFinished());
		assertFalse(t.noFinished());
		t.demarer();
		int debut = t.tempsSauvegarder;
		Jeu.dormir(50);
		// Starting a running timer again keeps its first start time.
		t.demarer();
		assertEquals(debut, t.tempsSauvegarder);
		assertTrue(t.noFinished());
		assertFalse(t.isFinished());
		Jeu.dormir(1500);
		assertFalse(t.noFinished());
		assertTrue(t.isFinished());
		// Once 1000 ms have passed it is finished, and tempsStoppe records that it stopped.
		assertTrue(t.tempsStoppe);
		assertFalse(t.noFinished());
		t.demarer();
		Jeu.dormir(1500);
		// reset restarts the timer from now, even after it has finished.
		t.reset();
		assertTrue(t.noFinished());
	}

	@Test
	public void collisions() {
		ennemie_bouger_test.Vaisseau heros = s.new Vaisseau();
		heros.xdep = 300;
		heros.ydep = 300;
		ennemie_bouger_test.Vaisseau_mechant ennemi = s.new Vaisseau_mechant(0, 300, 300, 6, 0, 25, 500, 50, 50);
		// a shot of diameter 20 is measured from the centre shifted by 10, and hits within 10
		ennemie_bouger_test.Projectil_rond dedans = s.new Projectil_rond(290, 299, 0, 20, 0, 0, 0);
		// Its centre (300, 310) lies exactly 10 from the ship, and exactly 10 is no hit, unlike 9
		// for the shot above.
		ennemie_bouger_test.Projectil_rond aLaLimite = s.new Projectil_rond(290, 300, 0, 20, 0, 0, 0);
		assertTrue(s.entrerEnCollisionAvec(heros, dedans));
		assertFalse(s.entrerEnCollisionAvec(heros, aLaLimite));
		assertFalse(s.entrerEnCollisionAvec(heros, null));
		assertTrue(s.entrerEnCollisionAvec1(ennemi, dedans));
		assertFalse(s.entrerEnCollisionAvec1(ennemi, aLaLimite));
		assertFalse(s.entrerEnCollisionAvec1(null, dedans));
	}

	@Test
	public void vaisseauGardeDansLEcran() {
		jeu.avant(() -> {
			s.ecran = 3;
			s.mon_starship.xdep = -300;
			s.mon_starship.ydep = s.height + 300;
		});
		// The ship is kept within 0 to width - 60 across and up to height - 60 down.
		assertEquals(0, s.mon_starship.xdep, 0);
		assertEquals(s.height - 60, s.mon_starship.ydep, 0);
		jeu.avant(() -> s.mon_starship.xdep = s.width + 300);
		assertEquals(s.width - 60, s.mon_starship.xdep, 0);
	}

	@Test
	public void sortieDeLEcran() {
		ennemie_bouger_test.Projectil_rond tir = s.new Projectil_rond(100, 100, 0, 35, 15, 1, 1);
		tir.move();
		// x moves by 15 per move(); once past width, the shot is parked at width + 2000 and limite
		// stays false.
		assertEquals(115, tir.x, 0.001);
		tir.x = s.width + 1;
		tir.move();
		assertEquals(s.width + 2000, tir.x, 0);
		assertFalse(tir.limite);

		ennemie_bouger_test.Vaisseau_mechant ennemi = s.new Vaisseau_mechant(0, 100, 100, 6, 0, 25, 500, 50, 50);
		ennemi.move();
		// The enemy moves 6 per move(); after it has passed -100 on the left, a later move()
		// leaves xdep where it is.
		assertEquals(106, ennemi.xdep, 0.001);
		ennemi.xdep = -101;
		ennemi.move();
		ennemi.xdep = 100;
		ennemi.move();
		assertEquals(100, ennemi.xdep, 0);
		assertFalse(ennemi.limite);
	}

	@Test
	public void anneauxRepartentDeZero() {
		jeu.niveau1();
		jeu.avant(() -> {
			s.compteur = 0;
			s.nVaisseau = 99;
		});
		// the 8 enemies of frame 0 take slots 99, then 0 to 6
		assertEquals(7, s.nVaisseau);
		// Slot 99 gets a type-0 enemy and slot 0 a type 3.
		assertEquals(0, s.fight[99].starship);
		assertEquals(3, s.fight[0].starship);

		ennemie_bouger_test.Vaisseau_mechant ennemi = s.new Vaisseau_mechant(1, 100, 100, 6, 0, 25, 500, 50, 50);
		ennemi.projectil = 1;
		ennemi.nProjectil = 298;
		ennemi.tirer();
		// From 298, one shot takes the index to 1 and fills boule[0], so the ring wraps at its
		// end.
		assertEquals(1, ennemi.nProjectil);
		assertNotNull(ennemi.boule[0]);
	}
}
