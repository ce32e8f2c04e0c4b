/*
 * Runs a full-screen Processing shooter: setup loads every image and sound and builds the timers,
 * then draw renders whichever screen the integer ecran selects, while the key and mouse handlers
 * change ecran and set the movement and fire flags. On screen 6, draw spawns enemies on frame
 * counts into a 100-slot ring array. Each enemy fires its own projectiles into a 300-slot ring,
 * and the player ship reads the shared flags each frame to move, turn toward the mouse and fire
 * into a 50-slot ring. Collision checks in draw then take a life from the player or from an enemy
 * and add score. Timer objects measured with millis() gate the fire rates, the pause after a hit
 * and the 180000 ms level length.
 */
import ddf.minim.AudioPlayer;
import ddf.minim.AudioSample;
import ddf.minim.Minim;

import processing.core.PApplet;
import processing.core.PImage;

public class ennemie_bouger_test extends PApplet {

	Minim          minim;               // Objet de la librairie Minim
	AudioPlayer    player;              // Objet du fichier audio
	/**
	 * Samples are started with trigger(), unlike the two AudioPlayer fields, so the same sound can
	 * be fired again while an earlier copy is still playing.
	 */
	AudioSample               ping, ping1,ping2,ping3, explo1, explo2,explos1,ping4;
	AudioPlayer               menu          ;
	Vaisseau                  mon_starship;
	Fond_ecran                espace;
	/**
	 * Ring buffer of enemies written by draw through nVaisseau; slots stay null until first
	 * filled, and once nVaisseau wraps, new enemies overwrite the oldest, so every reader must
	 * skip null entries.
	 */
	Vaisseau_mechant fight                              [];
	int                       posx;
	int longueur = 150;
	int largeur = 60;
	int posxtext, posyText;
	/**
	 * Background for the menu, score and free-flight screens, resized in setup to the window size.
	 */
	PImage                    image_Fond;
	/**
	 * Current screen: 0 menu, 2 score, 3 free flight, 4 plain magenta, 5 level choice, 6 level 1,
	 * 7 and 8 placeholders; draw and the input handlers all branch on it.
	 */
	int ecran                                           =0;
	/**
	 * Sprites loaded in setup: image to image4 are enemy types 0 to 4, image_Proj and image_Proj1
	 * the enemy and player shots, images1 and images the scrolling stars, imagess1 to images7 the
	 * enemy explosions, and a1 to a18 the images drawn on the player ship when it is hit.
	 */
	PImage imageS, image, image1, image2, image3, image4,
	image_Proj, image_Proj1, images1, images, imagess1, images2,
	images3, images4, images5, images6, images7, a1, a2, a3, a4, a5, a6, a7, a8, a9,
	a10, a11, a12, a13, a14, a15, a16, a17, a18;
	/**
	 * nombre_Vie is the player's lives, reset to 3 after each game; score grows during level 1 and
	 * is copied into score1, which screen 2 shows, when the game ends; nVaisseau is the next slot
	 * to write in fight.
	 */
	int                       nombre_vaisseau,nVaisseau = 0, nombre_Vie = 3,   score,score1 = 0     ;
	/**
	 * Frame counter for level 1 spawning; it only counts frames drawn while mon_Timer6 runs, and
	 * nothing resets it, so spawn ticks carry over from one game to the next.
	 */
	long                                               compteur = 0;
	/**
	 * Input flags written only by keyPressed, keyReleased, mousePressed and mouseReleased, and
	 * read each frame by Vaisseau.display, so a key or button acts on every frame it stays down.
	 */
	boolean                   haut                      = false, bas = false, gauche = false, droit = false, ralentir
			,accelerer, shoot, shoot2, shoot3, shoot4;
	/**
	 * Millisecond countdowns: mon_Timer is the pause after a hit, mon_Timer1, 2, 4 and 5 are the
	 * fire cooldowns for R, space, right and left mouse, mon_Timer3 limits how often R can be
	 * armed, and mon_Timer6 is the level clock.
	 */
	Timer                     mon_Timer, mon_Timer1, mon_Timer2, mon_Timer3, mon_Timer4, mon_Timer5,mon_Timer6;

	public void setup() {

		cursor(CROSS);
		                 
		// Timers start stopped, and isFinished returns true for a stopped timer, so every cooldown
		// is ready at once and the first shot is not delayed.
		mon_Timer = new Timer(10000); 
		mon_Timer1 = new Timer(600); 
		mon_Timer2 = new Timer(200);
		mon_Timer3 = new Timer(10000);
		mon_Timer4 = new Timer(300);
		mon_Timer5 = new Timer(300);
		// 180000 ms is three minutes of level 1 before draw moves to the score screen.
		mon_Timer6 = new Timer(180000);

		image_Fond = loadImage("fond.jpg");
		image_Fond.resize(width, height);

		minim = new Minim(this); // On active la librairie
		player = minim.loadFile("sample.mp3"); // on charge le fichier audio
		ping = minim.loadSample("son1.wav");
		ping1 = minim.loadSample("son2.wav");
		ping2 = minim.loadSample("son3.wav");
		ping3 = minim.loadSample("son4.wav");
		explo1 = minim.loadSample("explo1.wav");
		explo2 = minim.loadSample("explo2.wav");
		explos1 = minim.loadSample("explos1.wav");
		// Triggered when Control is released, in keyReleased.
		ping4 = minim.loadSample("boost.mp3");
		menu = minim.loadFile("menu2.mp3");
		// The menu track loops for the whole run; nothing stops it, so it keeps playing under the
		// level track too.
		menu.loop();
		
		imageS = loadImage("api.jpg");
		image = loadImage("starshipenaide.png");
		image1 = loadImage("starshipen1.png");
		image2 = loadImage("starshipen2.png");
		image3 = loadImage("starshipen3.png");
		image4 = loadImage("starshipboss.png");
		image_Proj = loadImage("proj2.png");
		image_Proj1 = loadImage("proj3.png");
		images1 = loadImage("etoile5.jpg");
		images = loadImage("etoile6.jpg");
		imagess1 = loadImage("ex1.png");
		images2 = loadImage("ex2.png");
		images3 = loadImage("ex3.png");
		images4 = loadImage("ex4.png");
		images5 = loadImage("ex5.png");
		images6 = loadImage("ex6.png");
		images7 = loadImage("ex7.png");
		a1 = loadImage("blue1.png");
		a2 = loadImage("blue2.png");
		a3 = loadImage("blue3.png");
		a4 = loadImage("blue4.png");
		a5 = loadImage("blue5.png");
		a6 = loadImage("blue6.png");
		a7 = loadImage("blue7.png");
		a8 = loadImage("blue8.png");

		a9 = loadImage("blue9.png");
		a10 = loadImage("blue10.png");
		a11 = loadImage("blue11.png");
		a12 = loadImage("blue12.png");
		a13 = loadImage("blue13.png");
		a14 = loadImage("blue14.png");
		a15 = loadImage("blue15.png");
		a16 = loadImage("blue16.png");
		a17 = loadImage("blue17.png");
		a18 = loadImage("blue18.png");

		// 100 enemy slots; when all are used, new spawns overwrite from slot 0 again.
		nombre_vaisseau = 100;
		fight = new Vaisseau_mechant [nombre_vaisseau];

		// The player's constructor loads cerf.png itself; both objects live for the whole run and
		// are not rebuilt between games.
		mon_starship = new Vaisseau();
		espace = new Fond_ecran();

	}

	/**
	 * Two separate if chains run each frame: the first handles screens 5 to 8, the second screens
	 * 0, 2, 3 and 4. When the level sets ecran from 6 to 2 inside the first chain, the second
	 * chain draws the score screen in the same call.
	 */
	public void draw() {

		// Screen 5 never calls background(), so its three buttons are drawn over whatever the
		// previous frame left; the levels are chosen with keys 1, 2 and 3 in keyPressed, not by
		// clicking.
		if (ecran == 5) {                                                // Cest page on LEVEL

			fill(200, 0, 255);
			// height - height + 300 is just 300; every button is the same 150 by 60 box at x =
			// width / 2 - 120, and mousePressed repeats these exact bounds for its hit tests, so
			// change both together.
			rect(width / 2 - 120, height - height + 300, longueur, largeur);
			fill(255, 255, 255);
			textSize(38);
			strokeWeight(3);
			text("LEVEL 1", width / 2 - 110, 340);

			fill(200, 0, 255);
			rect(width / 2 - 120, height - height + 450, longueur, largeur);
			fill(255, 255, 255);
			textSize(38);
			strokeWeight(3);
			text("LEVEL 2", width / 2 - 110, height - height + 492);

			fill(200, 0, 255);
			rect(width / 2 - 120, height - height + 600, longueur, largeur);
			fill(255, 255, 255);
			textSize(38);
			strokeWeight(3);
			text("LEVEL 3", width / 2 - 110, height - height + 642);
		} else if (ecran == 6) {                               //Cest page ou tu commence a jouer 
					

			// Game logic runs only while the level clock has time left; noFinished returns false
			// both before the timer is started and after 180000 ms.
			if (mon_Timer6.noFinished()) {

				// Called every frame; play() continues from the current position, so the track
				// keeps going rather than restarting each frame.
				player.play(); 

				// The scrolling stars go first so everything drawn after them is on top; the ship
				// then turns, moves and fires inside its own display.
				espace.display();
				mon_starship.display();
				imageMode(CENTER);
				// Live score at a third of the width and half the height, using whatever fill and
				// text size were last set.
				text(score, width / 3, height / 2);
				// ---------------------------------------------------------------------------------------------
				for (int i = 0; i < fight.length; i++)
					if (fight[i] != null) {
						// Each enemy's display draws its projectiles, draws itself, fires and
						// moves, so enemy state only advances through this loop.
						fight[i].display();
					}
				// ---------------------------------------------------------------------------------------------
				if (compteur % 45 == 0) {
					// One random heading per wave; each ship offsets it by a few degrees so the
					// wave fans out.
					float tempalpha = radians(random(360));
					// Arguments are type, x, y, speed, heading, lives, points per hit and size.
					// Each write is followed by a wrap check, so with nVaisseau at 98 this wave
					// fills slots 98, 99, 0 and 1.
					fight[nVaisseau] = new Vaisseau_mechant(0, width / 2, -5, 6, tempalpha - radians(5), 25, 500, 50, 50);
					nVaisseau++;
					if (nVaisseau >= nombre_vaisseau)
						nVaisseau = 0;

					fight[nVaisseau] = new Vaisseau_mechant(3, width / 2, -5, 6, tempalpha + radians(5), 25, 500, 50, 50);
					nVaisseau++;
					if (nVaisseau >= nombre_vaisseau)
						nVaisseau = 0;

					fight[nVaisseau] = new Vaisseau_mechant(3, width / 2, -5, 6, tempalpha - radians(10), 25, 500, 50, 50);
					nVaisseau++;
					if (nVaisseau >= nombre_vaisseau)
						nVaisseau = 0;

					fight[nVaisseau] = new Vaisseau_mechant(0, width / 2, 5, 8, tempalpha + radians(10), 25, 500, 50, 50);
					nVaisseau++;
					if (nVaisseau >= nombre_vaisseau)
						nVaisseau = 0;

				}
				if (compteur % 60 == 0) {
					float tempalpha = radians(random(360));
					fight[nVaisseau] = new Vaisseau_mechant(1, width / 2 + 100, 15, 8, tempalpha - radians(5), 30, 1000, 50, 50);
					nVaisseau++;
					if (nVaisseau >= nombre_vaisseau)
						nVaisseau = 0;

					fight[nVaisseau] = new Vaisseau_mechant(1, width / 2 + 120, 15, 8, tempalpha - radians(5), 35, 500, 50, 50);
					nVaisseau++;
					if (nVaisseau >= nombre_vaisseau)
						nVaisseau = 0;

					fight[nVaisseau] = new Vaisseau_mechant(2, width / 2 - 50, 140, 8, tempalpha + radians(15), 35, 500, 50, 50);
					nVaisseau++;
					if (nVaisseau >= nombre_vaisseau)
						nVaisseau = 0;
				}
				// The type 4 ship spawns at the screen centre, 190 px square, with 90 lives and
				// 1000 points per hit; its display maps type 4 to the twelve-shot pattern 0.
				if (compteur % 100 == 0) {
					float tempalpha = radians(random(360));
					fight[nVaisseau] = new Vaisseau_mechant(4, width / 2, height / 2, 6, tempalpha - radians(35), 90, 1000, 190, 190);
					nVaisseau++;
					if (nVaisseau >= nombre_vaisseau)
						nVaisseau = 0;
				}

				if (nVaisseau >= nombre_vaisseau)
					nVaisseau = 0;

				// Incremented after the spawn checks, so the very first level frame (compteur 0)
				// spawns all three waves.
				compteur++;
				// ---------------------------------------------------------------------------------------------
				if (mon_Timer.isFinished()) {
					for (int i = 0; i < fight.length; i++)
						if (fight[i] != null) {
							// Every enemy's whole 300-slot array is tested, up to 100 × 300 =
							// 30000 tests per frame; null slots are reported as no hit by
							// entrerEnCollisionAvec.
							for (int j = 0; j < fight[i].boule.length; j++) { 
								if (entrerEnCollisionAvec(mon_starship, fight[i].boule[j])) { 

									explos1.trigger();

									// All these image calls draw in this one frame at the same
									// point and size, so they stack on top of each other rather
									// than playing one after another.
									image(a1, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a2, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a3, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a4, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a5, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a6, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a7, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a8, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a9, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a10, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a11, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a12, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a13, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a10, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a11, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a12, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a13, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a14, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a15, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a16, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a17, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a18, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a10, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a11, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a12, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a13, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a10, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a11, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a12, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a13, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a10, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a11, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a12, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a13, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a13, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a10, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a11, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a12, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a13, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a13, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a10, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a11, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a12, mon_starship.xdep, mon_starship.ydep, 40, 40);
									image(a13, mon_starship.xdep, mon_starship.ydep, 40, 40);

									ellipse(20, 20, 45, 34);
									// A hit costs one life and puts the ship back at the screen
									// centre, so further shots in this same frame are tested
									// against the new position.
									nombre_Vie--;

									mon_starship.xdep = width / 2;
									mon_starship.ydep = height / 2;

									// Lives gone: the game ends here, still inside the collision
									// loops.
									if (nombre_Vie <= 0) {

										explos1.trigger();
										explos1.trigger();
										explos1.trigger();
										explos1.trigger();
										explos1.trigger();
										explos1.trigger();
  

										image(a1, mon_starship.xdep + 15, mon_starship.ydep + 15, 40, 40);
										image(a2, mon_starship.xdep + 15, mon_starship.ydep + 15, 40, 40);
										image(a3, mon_starship.xdep + 15, mon_starship.ydep + 15, 40, 40);
										image(a4, mon_starship.xdep + 15, mon_starship.ydep + 15, 40, 40);
										image(a5, mon_starship.xdep + 15, mon_starship.ydep + 15, 40, 40);
										image(a6, mon_starship.xdep + 15, mon_starship.ydep + 15, 40, 40);
										image(a7, mon_starship.xdep + 15, mon_starship.ydep + 15, 40, 40);
										image(a8, mon_starship.xdep + 15, mon_starship.ydep + 15, 40, 40);

										image(a9, mon_starship.xdep + 15, mon_starship.ydep + 15, 40, 40);
										image(a10, mon_starship.xdep + 15, mon_starship.ydep + 15, 40, 40);
										image(a11, mon_starship.xdep + 15, mon_starship.ydep + 15, 40, 40);
										image(a12, mon_starship.xdep + 15, mon_starship.ydep + 15, 40, 40);
										image(a13, mon_starship.xdep + 15, mon_starship.ydep, 40, 40);
										image(a10, mon_starship.xdep + 15, mon_starship.ydep + 15, 40, 40);
										image(a11, mon_starship.xdep + 15, mon_starship.ydep + 15, 40, 40);
										image(a12, mon_starship.xdep + 15, mon_starship.ydep, 40, 40);
										image(a13, mon_starship.xdep + 15, mon_starship.ydep, 40, 40);
										image(a14, mon_starship.xdep + 15, mon_starship.ydep + 15, 40, 40);
										image(a15, mon_starship.xdep + 15, mon_starship.ydep + 15, 40, 40);
										image(a16, mon_starship.xdep + 15, mon_starship.ydep, 40, 40);
										image(a17, mon_starship.xdep + 15, mon_starship.ydep + 15, 40, 40);
										image(a18, mon_starship.xdep + 15, mon_starship.ydep, 40, 40);

										image(a10, mon_starship.xdep, mon_starship.ydep, 55, 40);
										image(a11, mon_starship.xdep, mon_starship.ydep, 40, 40);
										image(a12, mon_starship.xdep, mon_starship.ydep, 55, 40);
										image(a13, mon_starship.xdep, mon_starship.ydep, 40, 40);
										image(a10, mon_starship.xdep, mon_starship.ydep, 40, 40);
										image(a11, mon_starship.xdep, mon_starship.ydep, 55, 40);
										image(a12, mon_starship.xdep, mon_starship.ydep, 40, 40);
										image(a13, mon_starship.xdep, mon_starship.ydep, 40, 40);
									
										image(a10, mon_starship.xdep, mon_starship.ydep, 40, 40);
										image(a11, mon_starship.xdep, mon_starship.ydep, 55, 40);
										image(a12, mon_starship.xdep, mon_starship.ydep, 40, 40);
										image(a13, mon_starship.xdep, mon_starship.ydep, 40, 40);
									
										image(a10, mon_starship.xdep, mon_starship.ydep, 55, 40);
										image(a11, mon_starship.xdep, mon_starship.ydep, 40, 40);
										image(a12, mon_starship.xdep, mon_starship.ydep, 40, 40);
										image(a13, mon_starship.xdep, mon_starship.ydep, 40, 40);
										image(a13, mon_starship.xdep, mon_starship.ydep, 40, 40);

										// Closing the player and loading sample.mp3 again gives
										// the next game a track that starts from the beginning
										// instead of where this one stopped.
										player.close();
										player = minim.loadFile("sample.mp3");

										// The ship is sent far off-screen; Vaisseau.display clamps
										// xdep back to 0 the next time it runs.
										mon_starship.xdep = -5000;
										  // reset only moves the start time to now and leaves
										  // mon_Timer6 running; key 1 stops and restarts it before
										  // the next level.
										  mon_Timer6.reset();
										// score1 keeps the final score for screen 2 and score
										// starts again at 0; lives are refilled for the next game.
										ecran = 2;
										nombre_Vie     = 3;    
										score1 = score;
										score =         0;
									}

									// Reached after any hit, whether or not it ended the game;
									// demarer does nothing on a running timer, so several hits in
									// one frame give a single pause starting at the first.
									mon_Timer.demarer();

								}
							}
						}
				}
				// Player shots against enemies run every frame with no pause. Null slots of the
				// player's array are skipped here, which entrerEnCollisionAvec1 relies on, while
				// that method skips null enemies itself.
				for (int i = 0; i < mon_starship.boule.length; i++)
					if (mon_starship.boule[i] != null) {
						for (int j = 0; j < fight.length; j++) {
							if (entrerEnCollisionAvec1(fight[j], mon_starship.boule[i])) 

							{
								explo1.trigger();

								ellipse(20, 20, 45, 34);

								// Seven explosion images drawn at once, offset 10 px left and 18
								// px up from the enemy's position.
								image(imagess1, fight[j].xdep - 10, fight[j].ydep - 18, 25, 25);
								image(images2, fight[j].xdep - 10, fight[j].ydep - 18, 35, 35);
								image(images3, fight[j].xdep - 10, fight[j].ydep - 18, 45, 45);
								image(images4, fight[j].xdep - 10, fight[j].ydep - 18, 45, 45);
								image(images5, fight[j].xdep - 10, fight[j].ydep - 18, 45, 45);
								image(images6, fight[j].xdep - 10, fight[j].ydep - 18, 55, 55);
								image(images7, fight[j].xdep - 10, fight[j].ydep - 18, 65, 65);
								// Each hit takes one enemy life and adds the enemy's point value,
								// so score comes from hits, not kills: a 25-life ship hit 25 times
								// gives 25 × 500 = 12500. A hit does not remove the projectile, so
								// it can count again on later frames while it still overlaps.
								fight[j].nombre_Vie_ennemie = fight[j].nombre_Vie_ennemie - 1;
								fight[j].point = fight[j].point * 1;
								score += fight[j].point;

								// At zero lives the enemy gets a larger explosion in four
								// directions and is moved out of play instead of being removed
								// from fight.
								if (fight[j].nombre_Vie_ennemie <= 0) {

									explo2.trigger();
									explo2.trigger();

									image(imagess1, fight[j].xdep - 10, fight[j].ydep + 20, 25, 25);
									image(images2, fight[j].xdep - 10, fight[j].ydep + 20, 35, 35);
									image(images3, fight[j].xdep - 10, fight[j].ydep + 20, 45, 45);
									image(images4, fight[j].xdep - 10, fight[j].ydep + 20, 45, 45);
									image(images5, fight[j].xdep - 10, fight[j].ydep + 20, 45, 45);
									image(images6, fight[j].xdep - 10, fight[j].ydep + 20, 55, 55);

									image(images7, fight[j].xdep - 10, fight[j].ydep + 20, 85, 85);

									image(imagess1, fight[j].xdep + 35, fight[j].ydep, 25, 25);
									image(images2, fight[j].xdep + 35, fight[j].ydep, 35, 35);
									image(images3, fight[j].xdep + 35, fight[j].ydep, 45, 45);
									image(images4, fight[j].xdep + 35, fight[j].ydep, 45, 45);
									image(images5, fight[j].xdep + 35, fight[j].ydep, 45, 45);
									image(images6, fight[j].xdep + 35, fight[j].ydep, 55, 55);

									image(images7, fight[j].xdep + 35, fight[j].ydep, 85, 85);

									image(imagess1, fight[j].xdep - 35, fight[j].ydep, 25, 25);
									image(images2, fight[j].xdep - 35, fight[j].ydep, 35, 35);
									image(images3, fight[j].xdep - 35, fight[j].ydep, 45, 45);
									image(images4, fight[j].xdep - 35, fight[j].ydep, 45, 45);
									image(images5, fight[j].xdep - 35, fight[j].ydep, 45, 45);
									image(images6, fight[j].xdep - 35, fight[j].ydep, 55, 55);

									image(images7, fight[j].xdep- 35, fight[j].ydep, 85, 85);

									image(imagess1, fight[j].xdep, fight[j].ydep + 35, 25, 25);
									image(images2, fight[j].xdep, fight[j].ydep + 35, 35, 35);
									image(images3, fight[j].xdep, fight[j].ydep + 35, 45, 45);
									image(images4, fight[j].xdep, fight[j].ydep + 35, 45, 45);
									image(images5, fight[j].xdep, fight[j].ydep + 35, 45, 45);
									image(images6, fight[j].xdep, fight[j].ydep + 35, 55, 55);

									image(images7, fight[j].xdep, fight[j].ydep + 35, 115, 115);

									// width + 1000, height + 1000 is past the 100 px margin in
									// Vaisseau_mechant.move, so the ship stops there and its slot
									// stays filled until the ring overwrites it.
									fight[j].xdep = width + 1000;
									fight[j].ydep = height + 1000;
								}
							}
						}
					}
				// While the pause after a hit runs, a circle at the bottom centre shows it.
				if (mon_Timer.noFinished()) {

					ellipse(width / 2, height - 67, 78, 78);
				}
			}
				// Checked every frame on screen 6, even after noFinished turned false above; once
				// 180000 ms have passed, isFinished stops the timer and this block ends the level
				// the same way a game over does, without the explosion.
				if (mon_Timer6.isFinished()) {                 //pendant 180000ms c'est nofinish sinon tu es envoyé en ecran de score
					
					player.close();
					player = minim.loadFile("sample.mp3");
					score1=score ;
					// isFinished() has already stopped the timer, so reset() leaves it stopped and
					// key '1' starts a fresh 180000 ms on the next visit.
					mon_Timer6.reset();
														ecran = 2;
										nombre_Vie     = 3; 
									score =  0      ;
				}
		} else if (ecran == 7) {   //Level 2
			   // Screens 7 and 8 only show a placeholder message on magenta; ENTER returns to the
			   // menu.
			   background(255,0,255);
			

			textSize(38);
			strokeWeight(10);
			text("EN COURS DE DEVELOPPEMENT", width / 2 - 300, height / 2);
			
		} else if (ecran == 8) {      //Level 3
			background(255,0,255);

			textSize(38);
			strokeWeight(10);
			text("EN COURS DE DEVELOPPEMENT", width / 2 - 300, height / 2);

		}
		if (ecran == 0) {

			// background() with an image requires the image to match the window size, which is why
			// setup resized image_Fond to width by height.
			background(image_Fond);

			// Menu buttons sit at y 300, 450, 600 and 750; mousePressed tests the same rectangles.
			fill(200, 0, 255);
			rect(width / 2 - 120, height - height + 300, longueur, largeur);
			fill(255, 255, 255);
			textSize(38);
			strokeWeight(3);
			text("PLAY", width / 2 - 88, 340);

			fill(200, 0, 255);
			rect(width / 2 - 120, height - height + 450, longueur, largeur);
			fill(255, 255, 255);
			textSize(38);
			strokeWeight(3);
			text("SCORE", width / 2 - 105, height - height + 492);
			
			fill(200, 0, 255);
			rect(width / 2 - 120, height - height + 600, longueur, largeur);
			fill(255, 255, 255);
			textSize(38);
			strokeWeight(3);
			text("TEST", width / 2 - 85, height - height + 642);
			
			fill(200, 0, 255);
			rect(width / 2 - 120, height - height + 750, longueur, largeur);
			fill(255, 255, 255);
			textSize(38);
			strokeWeight(3);
			text("EXIT", width / 2 - 88, height - height + 792);
		} else if (ecran == 2) {       //Game Over
		
			// Shows score1, the score saved when the last game ended; it is 0 before any game.
			background(image_Fond);
			
			fill(200, 0, 255);
			// The box is longueur + 300 = 450 px wide to hold both the label and the number.
			rect(width / 2 - 120, height - height + 450, longueur + 300, largeur);
			fill(255, 255, 255);
			textSize(38);
			strokeWeight(3);
			text("Votre score:", width / 2 - 105, height - height + 492);
			text(score1, width / 2 + 120, height - height + 492);

		} 
		else if (ecran == 3) {                     //Infinie
			// Free flight: background, scrolling stars and the player ship, which can move and
			// fire, but no enemies spawn and no collisions are checked.
			background(image_Fond);
			espace.display();
			mon_starship.display();
		}else if (ecran == 4) {
			
			       // Paints magenta and sets a dark grey fill for later shapes.
			       background(255,0,255);
			fill(22);

		}
	}

	// ----------------------------------------------------------------------------------------------------------------------------------------------------------

	public void keyPressed() {

		// Z, Q, S and D map to up, down, left and right; each flag stays set until keyReleased
		// clears it.
		if (key == 'z' || key == 'Z') {
			haut = true;
		}
		if (key == 's' || key == 'S') {
			bas = true;
		}
		if (key == 'q' || key == 'Q') {
			gauche = true;
		}
		if (key == 'd' || key == 'D') {
			droit = true;
		}
		if (key == ' ') {
			shoot = true;
		}
		if (key == ' ') {
			shoot = true;
		}
		// Shift slows the ship, Control speeds it.
		if (keyCode == SHIFT) {
			ralentir = true;
		}
		if (keyCode == CONTROL) {

			accelerer = true;
		}

		// R only arms the large burst when mon_Timer3 is stopped or expired, and starting it here
		// blocks R for the next 10000 ms; Vaisseau.display then fires when mon_Timer1 allows.
		if (mon_Timer3.isFinished()) {

			if (key == 'r' || key == 'R') {
				shoot2 = true;
				mon_Timer3.demarer();

			}
		}
		// ENTER sends every screen except 0 and 4 back to the menu. The ifs run in sequence, but
		// once ecran is 0 none of the later ones match, so only one applies. Leaving screen 6 this
		// way leaves mon_Timer6 and the level track as they are.
		if (key == ENTER) {

			if (ecran == 2) {

				ecran = 0;
			}
			if (ecran == 3) {

				ecran = 0;
			}

			if (ecran == 5) {
				ecran = 0;
			}

			if (ecran == 6) {

				ecran = 0;
			}
			if (ecran == 7) {
				ecran = 0;
			}
			if (ecran == 8) {
				ecran = 0;
			}

		}
		// Starting mon_Timer6 here is what lets screen 6 run its level loop; it is stopped first so
		// that time left running after a game over or in the menus does not shorten the level.
		if (key == '1' && ecran == 5) {

			mon_Timer6.arreter();
			mon_Timer6.demarer();
			ecran = 6;           //Le Niveau commence ici 
		}
		// Keys 2 and 3 open the placeholder screens, and only from the level choice.
		if (key == '2' && ecran == 5) {

			ecran = 7;           //Le Niveau commence ici 
		}
		if (key == '3' && ecran == 5) {

			ecran = 8;           //Le Niveau commence ici 
		}
	}

	// ----------------------------------------------------------------------------------------------------------------------------------------------------------

	public void keyReleased() {

		// Clears the flags keyPressed set; releasing Control also plays the boost sound.
		if (key == 'z' || key == 'Z') {
			haut = false;
		}
		if (key == 's' || key == 'S') {
			bas = false;
		}
		if (key == 'q' || key == 'Q') {
			gauche = false;
		}
		if (key == 'd' || key == 'D') {
			droit = false;
		}
		if (keyCode == SHIFT) {
			ralentir = false;
		}
		if (keyCode == CONTROL) {
			ping4.trigger();
			accelerer = false;
		}

		if (key == ' ') {
			shoot = false;
		}
		if (key == 'r' || key == 'R') {
			shoot2 = false;
		}
	}

	// ----------------------------------------------------------------------------------------------------------------------------------------------------------

	public void mousePressed() {
		// The left and right buttons drive two fire modes on every screen; mouseReleased clears
		// the flags.
		if (mouseButton == LEFT) {

			shoot4 = true;
		}
		if (mouseButton == RIGHT) {

			shoot3 = true;
		}

		// Menu hit tests, on screen 0 only: PLAY opens the level choice, SCORE the score screen
		// and TEST free flight, each only with the left button. The red and yellow fill calls just
		// set the fill for whatever is drawn next.
		if (ecran == 0) {

			if (mouseX >= width / 2 - 120 && mouseX <= (width / 2 - 120 + longueur) && mouseY >= height - height + 300 && mouseY <= height
					- height + 300 + largeur) {

				if (mouseButton == LEFT) {

					ecran = 5;
				}

			}

			if (mouseX >= width / 2 - 120 && mouseX <= (width / 2 - 120 + longueur) && mouseY > height - height + 450 && mouseY <= height
					- height + 450 + largeur) {
				fill(255, 0, 0);
				if (mouseButton == LEFT) {
					fill(255, 255, 0);
					ecran = 2;
				}
			}
			if (mouseX >= width / 2 - 120 && mouseX <= (width / 2 - 120 + longueur) && mouseY >= height - height + 600 && mouseY <= height
					- height + 600 + largeur) {
				fill(255, 0, 0);
				if (mouseButton == LEFT) {
					fill(255, 255, 0);
					ecran = 3;
				}
			}
		}
		// This EXIT test sits outside the screen 0 block, so a left click in that rectangle (y 750
		// to 810) quits the sketch from any screen.
		if (mouseX >= width / 2 - 120 && mouseX <= (width / 2 - 120 + longueur) && mouseY >= height - height + 750 && mouseY <= height
				- height + 750 + largeur) {
			fill(255, 0, 0);
			if (mouseButton == LEFT) {
				fill(255, 255, 0);
				exit();
			}
		}

	}

	// ----------------------------------------------------------------------------------------------------------------------------------------------------------

	public void mouseReleased() {

		// Releasing a button stops only that fire mode; the other keeps its state.
		if (mouseButton == LEFT) {
			shoot4 = false;

		}
		if (mouseButton == RIGHT) {
			shoot3 = false;
		}

	}

	// ----------------------------------------------------------------------------------------------------------------------------------------------------------

	class Vaisseau_mechant {

		/**
		 * xdep, ydep is the ship's centre, since display draws with imageMode CENTER; longueur is
		 * the drawn width and largeur the drawn height.
		 */
		float xdep, ydep, longueur, largeur;
		/**
		 * Each enemy owns its projectiles in a 300-slot ring written through nProjectil; compteur2
		 * counts this enemy's frames and decides when it fires.
		 */
		Projectil_rond boule[];
		int nombre_Projectil = 300;
		int nProjectil = 0;
		int compteur2 = 0;
		/**
		 * display derives projectil from starship: types 0 and 1 give 1, types 2 and 3 give 2, and
		 * type 4 gives 0.
		 */
		int starship;    //le type de vaisseau 
		int projectil;  // la capa d'ateque du vaisseau
		int nombre_Vie_ennemie;
		int point;
		/**
		 * Stays true until the ship is more than 100 px outside the window; after that move never
		 * changes the position again.
		 */
		boolean limite;
		/**
		 * Heading in radians; move adds cos and sin of it, times vitesse, to the position.
		 */
		float angle;
		int vitesse;

		/**
		 * The width and length arguments are stored swapped: width goes into largeur and length
		 * into longueur, and image() then uses longueur as width. All callers pass equal values.
		 */
		Vaisseau_mechant(int type, int x, int y, int speedY, float alpha, int vie, int point1, int width, int length) {
			// A fresh array per enemy, so when its fight slot is overwritten its projectiles stop
			// being drawn along with it.
			boule = new Projectil_rond [nombre_Projectil];
			limite = true;
			starship = type;
			xdep = x;                                  //position initiale
			ydep = y;                                    //position initiale
			vitesse = speedY; //vitesse du vaisseau 
			nombre_Vie_ennemie = vie;
			point = point1;
			largeur = width;
			longueur = length;
			angle = alpha;                        //angle du vaisseau au depart
			switch (starship) {
				default :
					break;
			}
		}
		

		/**
		 * Worked step: heading 0 and speed 6 add 6 to x each frame; heading PI / 2 adds 6 to y,
		 * which is downward in Processing's coordinates.
		 */
		public void move() {

			if (limite == true) {
				// The bounds test runs before the step, so a ship can end one step beyond the
				// margin before it freezes.
				if (xdep < -100 || ydep < -100 || xdep > width + 100 || ydep > height + 100) {
					limite = false;  
				} else {

					xdep += cos(angle) * vitesse;
					ydep += sin(angle) * vitesse;

				}
			}
		}

		public void display() {                          //To draw the enemy movements

			// Projectiles are drawn first, so the ship covers them where they overlap; each
			// projectile moves inside its own display.
			for (int i = 0 ;i<boule.length;i++){
				if (boule[i] != null) {
					boule[i].display();
				}
			}


			// CENTER makes xdep, ydep the middle of the image; CORNER is set again before the
			// method returns.
			imageMode(CENTER);
			if (starship == 0) {
				image(image, xdep, ydep, longueur, largeur);
				projectil=1;
			}
			if (starship == 1) {
				image(image1, xdep, ydep, longueur, largeur);
				projectil=1;
			}
			if (starship == 2) {
				image(image2, xdep, ydep, longueur, largeur);
				projectil=2;
			}
			if (starship == 3) {
				image(image3, xdep, ydep, longueur, largeur);
				projectil=2;
			}
			if (starship == 4) {
				image(image4, xdep, ydep, longueur, largeur);
				projectil=0;
			}
			imageMode(CORNER);
			// Firing uses the projectil just chosen and the current compteur2, which is
			// incremented last, so a new enemy fires on its first frame (compteur2 0).
			tirer();
			move();
			compteur2++;
		}

		public void tirer() {                                           //Differents Projectile de Vaisseaux

			// Every case writes the ring the same way: store, advance nProjectil, wrap to 0 at
			// 300, so the oldest projectile is overwritten.
			switch (projectil) {

				// Pattern 0, every 15 frames: six shots at speed 10 with diameters 5 to 30 whose
				// angles turn with compteur2, then six 60 px shots sharing one random speed,
				// twelve in all per burst.
				case 0:

					if (compteur2 % 15 == 0) {

						float tempAlpha = radians(random(360));
						float speed = random(5,10);
						float diametre = 60;

						boule[nProjectil] = new Projectil_rond(xdep, ydep, tempAlpha, 5,10, 0,0);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;

						// The offset radians(5) × compteur2 × 500 grows with the frame count; at
						// compteur2 15 it is about 654 radians, so these shots point in a
						// direction that changes from burst to burst.
						boule[nProjectil] = new Projectil_rond(xdep, ydep, tempAlpha - radians(5) * compteur2 * 500, 10, 10, 0,0);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;

						boule[nProjectil] = new Projectil_rond(xdep, ydep, tempAlpha + radians(5) * compteur2 * 500, 15, 10, 0,0);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;

						boule[nProjectil] = new Projectil_rond(xdep, ydep, tempAlpha - radians(10) * compteur2 * 500, 20, 10, 0, 0);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;

						boule[nProjectil] = new Projectil_rond(xdep, ydep, tempAlpha - radians(15) * compteur2 * 500, 25, 10, 0, 0);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;

						boule[nProjectil] = new Projectil_rond(xdep, ydep, tempAlpha - radians(15) * compteur2 * 500, 30, 10, 0, 0);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;

						// This repeats the outer test, which has just passed, so the six shots
						// below always join the first six.
						if (compteur2 % 15 == 0) {

							// These projectiles are drawn 60 px wide with a random speed between 5 and 10.
							boule[nProjectil] = new Projectil_rond(xdep, ydep, tempAlpha - radians(0), diametre, speed, 0, 0);
							nProjectil++;
							if (nProjectil >= nombre_Projectil)
								nProjectil = 0;

							boule[nProjectil] = new Projectil_rond(xdep, ydep, tempAlpha - radians(5), diametre, speed, 0, 0);
							nProjectil++;
							if (nProjectil >= nombre_Projectil)
								nProjectil = 0;

							boule[nProjectil] = new Projectil_rond(xdep, ydep, tempAlpha - radians(5), diametre, speed, 0, 0);
							nProjectil++;
							if (nProjectil >= nombre_Projectil)
								nProjectil = 0;

							boule[nProjectil] = new Projectil_rond(xdep, ydep, tempAlpha - radians(15), diametre, speed, 0, 0);
							nProjectil++;
							if (nProjectil >= nombre_Projectil)
								nProjectil = 0;

							boule[nProjectil] = new Projectil_rond(xdep, ydep, tempAlpha - radians(20), diametre, speed, 0, 0);
							nProjectil++;
							if (nProjectil >= nombre_Projectil)
								nProjectil = 0;

							boule[nProjectil] = new Projectil_rond(xdep, ydep, tempAlpha - radians(25), diametre, speed, 0, 0);
							nProjectil++;
							if (nProjectil >= nombre_Projectil)
								nProjectil = 0;

						}

					}
					if (nProjectil >= nombre_Projectil)
						nProjectil = 0;
					break;

				// Pattern 1, every 30 frames: three 20 px shots sharing one random speed from 2 to
				// 10, spread 5 degrees either side.
				case 1:

					if (compteur2 % 30 == 0) {

						float tempAlpha = radians(random(360));
						float speed = random(2,10);

						boule[nProjectil] = new Projectil_rond(xdep, ydep, tempAlpha, 20,speed,0, 0);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;

						boule[nProjectil] = new Projectil_rond(xdep, ydep, tempAlpha - radians(5),20, speed,0, 0);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;

						boule[nProjectil] = new Projectil_rond(xdep, ydep, tempAlpha + radians(5),20, speed, 0, 0);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;

					}
					if (nProjectil >= nombre_Projectil)
						nProjectil = 0;
					break;

				// Pattern 2, every 60 frames: five 30 px shots with the same position, angle and
				// speed, so they travel together along one path.
				case 2:

					if (compteur2 % 60 == 0) {

						float tempAlpha = radians(random(360));
						float speed = random(2,10);

						boule[nProjectil] = new Projectil_rond(xdep, ydep, tempAlpha, 30,speed, 0, 0);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;

						boule[nProjectil] = new Projectil_rond(xdep, ydep, tempAlpha, 30,speed,0, 0);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;

						boule[nProjectil] = new Projectil_rond(xdep, ydep, tempAlpha, 30,speed, 0, 0);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;

						boule[nProjectil] = new Projectil_rond(xdep, ydep, tempAlpha, 30,speed,0, 0);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;

						boule[nProjectil] = new Projectil_rond(xdep, ydep, tempAlpha, 30,speed, 0, 0);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;

					}
					if (nProjectil >= nombre_Projectil)
						nProjectil = 0;
					break;

				case 3:

					if (compteur2 % 60 == 0) {

						float tempAlpha = radians(random(360));
						float speed = random(2,10);

						boule[nProjectil] = new Projectil_rond(xdep, ydep, tempAlpha, 20,speed,0, 0);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;

						boule[nProjectil] = new Projectil_rond(xdep, ydep, tempAlpha - radians(5), 20,speed,0,0);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;

						boule[nProjectil] = new Projectil_rond(xdep, ydep, tempAlpha + radians(5),20, speed,0, 0);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;

					}
					if (nProjectil >= nombre_Projectil)
						nProjectil = 0;

					break;
				case 4:

					if (compteur2 % 60 == 0) {

						float tempAlpha = radians(random(360));
						float speed = random(2,10);

						boule[nProjectil] = new Projectil_rond(xdep, ydep, tempAlpha, 20,speed,0, 0);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;

						boule[nProjectil] = new Projectil_rond(xdep, ydep, tempAlpha - radians(5), 20,speed,0,0);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;

						boule[nProjectil] = new Projectil_rond(xdep, ydep, tempAlpha + radians(5),20, speed,0, 0);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;

					}
					if (nProjectil >= nombre_Projectil)
						nProjectil = 0;

					break;
					default:

						if (compteur2 % 60 == 0) {

							float tempAlpha = radians(random(360));
							float speed = random(2,10);

							boule[nProjectil] = new Projectil_rond(xdep, ydep, tempAlpha, 20,speed,0, 0);
							nProjectil++;
							if (nProjectil >= nombre_Projectil)
								nProjectil = 0;

							boule[nProjectil] = new Projectil_rond(xdep, ydep, tempAlpha - radians(5), 20,speed,0,0);
							nProjectil++;
							if (nProjectil >= nombre_Projectil)
								nProjectil = 0;

							boule[nProjectil] = new Projectil_rond(xdep, ydep, tempAlpha + radians(5),20, speed,0, 0);
							nProjectil++;
							if (nProjectil >= nombre_Projectil)
								nProjectil = 0;

						}
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;

		}
		}

	}

	// ----------------------------------------------------------------------------------------------------------------------------------------------------------

	class Timer {                            //The Timer

		/**
		 * tempsSauvegarder is the start time from millis(), totalTemps the length in ms and
		 * tempsPasse the last elapsed value measured; tempsCommence and tempsStoppe are always set
		 * as opposites, true and false meaning running.
		 */
		int tempsSauvegarder;
		int totalTemps;
		int tempsPasse;
		boolean tempsCommence;
		boolean tempsStoppe;

		/**
		 * A new timer is stopped, so isFinished is true and noFinished false until demarer runs.
		 */
		Timer(int tempTotalTime) {
			totalTemps = tempTotalTime;
			tempsCommence = false;
			tempsStoppe = true;

		}

		/**
		 * Starts only a stopped timer; on a running one it does nothing, so calling it again does
		 * not push the end time back.
		 */
		public void demarer() {
			if (tempsStoppe == true) {
				tempsSauvegarder = millis();
				tempsCommence = true;
				tempsStoppe = false;

			}
			 
		}

		/**
		 * Stops without touching the start time; keyPressed calls it just before demarer so that
		 * demarer is sure to take a new start time.
		 */
		public void arreter() {

			tempsStoppe = true;
			tempsCommence = false;
		}

		/**
		 * Moves the start time to now but leaves the running state alone; on a stopped timer this
		 * has no visible effect, since demarer takes a new start anyway.
		 */
		public void reset() {

			tempsSauvegarder = millis();

		}

		/**
		 * True only while running with elapsed time at most totalTemps. It never stops an expired
		 * timer, so a timer read only this way stays marked running after it ends. Example: length
		 * 200 started at 1000 ms is true at 1200 and false at 1201.
		 */
		public boolean noFinished() {

			if (tempsCommence == true) {
				tempsPasse = millis() - tempsSauvegarder;
				if (tempsPasse <= totalTemps) {
					tempsCommence = true;
					tempsStoppe = false;
					return true; 
				} else {
					return false;
				}
			} else
				return false;
		}

		/**
		 * True when the timer is stopped or has run past totalTemps, and in the expired case it
		 * also stops it, so the pattern isFinished, act, demarer restarts the cooldown cleanly.
		 * With length 200 started at 1000 ms: false at 1200, true at 1201.
		 */
		public boolean isFinished() {
			if (tempsCommence == true) {
				tempsPasse = millis() - tempsSauvegarder;
				if (tempsPasse > totalTemps) {
					tempsCommence = false;
					tempsStoppe = true;
					return true;   
				} else {
					return false;
				}
			} else
				return true;

		}
	}

	// ----------------------------------------------------------------------------------------------------------------------------------------------------------

	class Fond_ecran { 

		/**
		 * Two star images scroll down together: images1 at y and images at ydep, which stays 6324
		 * px above it because both start 6324 apart and always move by the same amount.
		 */
		int x = 0, y = 0;
		int xdep, ydep, vitesseY = 10, vitesseY2;

		Fond_ecran() {
			xdep = 0;
			// -6324 matches the 6324 px offset used in the wrap test in display.
			ydep = -6324; 
			vitesseY2 = 10;
		}

		/**
		 * Each call moves both images twice, 10 px in move() and 10 more below, since the
		 * condition holds from the start values; at 20 px per frame y reaches 6340 after 317
		 * frames, passes 6324, and both snap back.
		 */
		public void display() {

			move();
			image(images1, 0, y);
			image(images, 0, ydep);
			if (y >= 0 || ydep >= -6324) {    
				ydep += vitesseY2;
				y += vitesseY;
			}
			if (y >= 6324 || ydep >= 6324) {
				y = 0;
				ydep = -6324;
			}

		}

		public void move() {

			ydep += vitesseY2;
			y += vitesseY;

		}

	}

	// ----------------------------------------------------------------------------------------------------------------------------------------------------------

	class Projectil_rond {

		/**
		 * x, y is the draw position, angle and vitesse the motion per frame, and diametre both the
		 * drawn size and twice the hit radius used by the collision tests.
		 */
		float x, y, diametre, vitesse, angle;
		/**
		 * type_projectil picks the image (0 enemy, 1 player) and projectil_hero the motion rules
		 * (0 enemy, 1 player); every call in the sketch passes the pair 0, 0 or 1, 1.
		 */
		int type_projectil;
		boolean limite;
		int projectil_hero;

		Projectil_rond(float tempX, float tempY, float alpha, float tempDiametre, float speed, int typeProj,int heroProj) {

			x = tempX;
			y = tempY;
			angle = alpha;
			vitesse = speed;
			diametre = tempDiametre;
			type_projectil = typeProj;
			projectil_hero = heroProj;
			limite = true;
		
		}

		/**
		 * Motion stops once limite turns false; the object stays in its slot until the ring
		 * overwrites it.
		 */
		public void move() {                         

			switch (projectil_hero) {

				// Enemy shots may go 60 px past the left and top edges but only 30 px past the
				// right and bottom; once outside they stop where they are.
				case 0:

					if (limite == true) {
						if (x < -60 || y < -60 || x > width + 30 || y > height + 30) {

							limite = false; 

						} else {                              

							x += cos(angle) * vitesse;
							y += sin(angle) * vitesse;

						}
					}
					break;
				// Player shots that leave the window by any amount jump to x = width + 2000 and
				// stop, far from every on-screen enemy the collision test compares them with.
				case 1:

					if (limite == true) {
						if (x < 0 || y < 0 || x > width || y > height) { 
							  
							x = width + 2000;
							limite = false;
							       
						} else {

							x += cos(angle) * vitesse;
							y += sin(angle) * vitesse;
							       
						}
					}
					break;
				
			}
		}
		/**
		 * Drawing and moving happen together, so a projectile advances only while something calls
		 * display, and the image shows the position from before this frame's step.
		 */
		public void display() {
			
			switch (type_projectil) {

				case 0:

					image(image_Proj, x, y, diametre,diametre);
					  move();
					break;

				case 1:

					image(image_Proj1, x, y, diametre,diametre);
					  move();
					break;
				 

			}

		}

	}

	// ----------------------------------------------------------------------------------------------------------------------------------------------------------

	class Vaisseau {

		/**
		 * xdep, ydep is where rotation_Vaisseau centres the ship, and the clamp in display keeps
		 * it within 0 to width - 60 and 0 to height - 60; alpha1 is the facing, recomputed from
		 * the mouse each frame.
		 */
		float xdep, ydep, vitesse, longueur, largeur;
		PImage image;
		int vie;
		float alpha1;
		Projectil_rond boule[];
		/**
		 * Player shots share a 50-slot ring; one R burst writes 21 of them, so bursts soon
		 * overwrite older shots.
		 */
		int nombre_Projectil = 50;
		int nProjectil = 0;
		int compteur2 = 0;

		Vaisseau() {
			boule = new Projectil_rond [nombre_Projectil];

			// Starting position and speed; display replaces vitesse with 4, 10 or 35 after the
			// first frame's movement.
			xdep = 400;
			ydep = 650;
			vitesse = 18;
			image = loadImage("cerf.png");
			longueur = 60;
			largeur = 60;
		}

		public void display() {

			// Rotation runs first so alpha1 is current before any shot below uses it.
			rotation_Vaisseau();

			for (int i = 0 ;i<boule.length;i++){
				if (boule[i] != null) {
					boule[i].display();
				}
			}
			compteur2++;

			// Clamping runs before this frame's movement, so the ship can sit up to one step past
			// an edge until the next frame clamps it; on a 1920 px wide screen x is held at most
			// at 1860.
			if (xdep > width - longueur) {
				xdep =  width - longueur;
			}

			if (ydep > height - largeur) {
				ydep =  height - largeur;
			}

			if (xdep < 0) {
				xdep = 0;
			}

			if (ydep < 0) {
				ydep = 0;
			}

			// Each held key moves vitesse px on its axis; holding two keys moves diagonally at
			// vitesse on each axis.
			if (haut== true) {
				ydep -= vitesse;
			}
			if (droit== true) {
				xdep += vitesse;
			}
			if (gauche== true) {
				xdep -= vitesse;
			}
			if (bas== true) {
				ydep += vitesse;
			}
			
			// Speed for the next frame: 10 normally, 4 with Shift, and Control overrides both with
			// 35 because it is tested last.
			if (ralentir == true) {
				vitesse = 4;
			} else if (ralentir == false) {
				vitesse = 10;
			}
			 
			if (accelerer== true) {
				vitesse = 35;
			}

			// Every fire mode follows the same steps: while its flag is set and its timer is
			// stopped or expired, play its sound, write its shots into the ring and start the
			// timer again. Space fires 2 shots at most every 200 ms.
			if (shoot == true) {

				if (mon_Timer2.isFinished()) { 
					ping.trigger();
					if (compteur2 % 1 == 0) {

						// Shots leave from 20 px left of and 10 px above the centre; alpha1 - PI /
						// 2 removes the quarter turn added in rotation_Vaisseau, so the angle
						// points at the mouse.
						float speed = 15;
						  
						boule[nProjectil] = new Projectil_rond(xdep - 20, ydep - 10, alpha1 - PI / 2, 35,speed, 1,1);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;      

						boule[nProjectil] = new Projectil_rond(xdep - 20, ydep - 10, alpha1 - PI / 2 - radians(5), 35, speed,1,1);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;
					}
					mon_Timer2.demarer();
				}    

				if (nProjectil >= nombre_Projectil)
					nProjectil = 0;
			}
			// Right button: five 35 px shots spread up to 10 degrees either side, at most every
			// 300 ms.
			if (shoot3 == true) {
 
				if (mon_Timer4.isFinished()) {
					ping1.trigger();
					if (compteur2 % 1 == 0) {

						float speed = 15;

						boule[nProjectil] = new Projectil_rond(xdep - 20, ydep - 10, alpha1 - PI / 2, 35, speed,1,1);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;      

						boule[nProjectil] = new Projectil_rond(xdep - 20, ydep - 10, alpha1 - PI / 2 - radians(5), 35,speed, 1,1);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;
						boule[nProjectil] = new Projectil_rond(xdep - 20, ydep - 10, alpha1 - PI / 2 + radians(5), 35,speed,1,1);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;
						boule[nProjectil] = new Projectil_rond(xdep - 20, ydep - 10, alpha1 - PI / 2 - radians(10), 35,speed,1,1);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;
						boule[nProjectil] = new Projectil_rond(xdep - 20, ydep - 10, alpha1 - PI / 2 + radians(10), 35,speed,1,1);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;
					}
					mon_Timer4.demarer();
				}
				if (nProjectil >= nombre_Projectil)
					nProjectil = 0;
			}
			// Left button: ten 35 px shots fanning out as far as 65 degrees either side, at most
			// every 300 ms.
			if (shoot4 == true) { 

				if (mon_Timer5.isFinished()) {
					ping2.trigger();
					if (compteur2 % 1== 0) {

						float speed = 15;

						boule[nProjectil] = new Projectil_rond(xdep - 20, ydep - 10, alpha1 - PI / 2, 35, speed,1,1);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;      

						boule[nProjectil] = new Projectil_rond(xdep - 20, ydep - 10, alpha1
								- PI / 2 - radians(65), 35, speed,1,1);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;
						boule[nProjectil] = new Projectil_rond(xdep - 20, ydep - 10, alpha1 - PI / 2 + radians(5), 35,speed,1,1);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;
						boule[nProjectil] = new Projectil_rond(xdep - 20, ydep - 10, alpha1 - PI / 2 - radians(10), 35,speed,1,1);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;
						boule[nProjectil] = new Projectil_rond(xdep - 20, ydep - 10, alpha1 - PI / 2 + radians(10), 35,speed,1,1);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;
						boule[nProjectil] = new Projectil_rond(xdep - 20, ydep - 10, alpha1 - PI / 2 + radians(15), 35,speed,1,1);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;
						boule[nProjectil] = new Projectil_rond(xdep - 20, ydep - 10, alpha1 - PI / 2 - radians(15), 35,speed,1,1);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;
						boule[nProjectil] = new Projectil_rond(xdep - 20, ydep - 10, alpha1
								- PI / 2 + radians(65), 35,speed, 1,1);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;
						boule[nProjectil] = new Projectil_rond(xdep - 20, ydep - 10, alpha1 - PI / 2 - radians(20), 35,speed, 1,1);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;
						boule[nProjectil] = new Projectil_rond(xdep - 20, ydep - 10, alpha1 - PI / 2 - radians(25), 35, speed,1,1);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;
					}
					mon_Timer5.demarer();
				}
				if (nProjectil >= nombre_Projectil)
					nProjectil = 0;
			}

			// R: 21 shots of 55 px at speed 10; mon_Timer1 allows a burst at most every 600 ms.
			if (shoot2 == true) {

				if (mon_Timer1.isFinished()) {
					ping3.trigger();
					if (compteur2 % 1== 0) {
						float speed = 10;

						boule[nProjectil] = new Projectil_rond(xdep - 20, ydep - 10, alpha1 - PI / 2, 55,speed,1,1);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;   

						boule[nProjectil] = new Projectil_rond(xdep - 20, ydep - 10, alpha1
								- PI / 2 + radians(5), 55, speed,1,1);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;
						boule[nProjectil] = new Projectil_rond(xdep - 20, ydep - 10, alpha1
								- PI / 2 + radians(65), 55,speed, 1,1);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;
						boule[nProjectil] = new Projectil_rond(xdep - 20, ydep - 10, alpha1 - PI / 2 - radians(15), 55, speed,1,1);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0; 

						boule[nProjectil] = new Projectil_rond(xdep - 20, ydep - 10, alpha1 - PI / 2 + radians(15), 55, speed,1,1);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;
						boule[nProjectil] = new Projectil_rond(xdep - 20, ydep - 10, alpha1 - PI / 2 - radians(20), 55, speed,1,1);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;

						boule[nProjectil] = new Projectil_rond(xdep - 20, ydep - 10, alpha1 - PI / 2 + radians(20), 55,speed,1,1);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;

						boule[nProjectil] = new Projectil_rond(xdep - 20, ydep - 10, alpha1 - PI / 2 + radians(40), 55,speed,1,1);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;
						boule[nProjectil] = new Projectil_rond(xdep - 20, ydep - 10, alpha1 - PI / 2 - radians(40), 55, speed,1,1);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;
						boule[nProjectil] = new Projectil_rond(xdep - 20, ydep - 10, alpha1 - PI / 2 + radians(45), 55,speed,1,1);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;
						boule[nProjectil] = new Projectil_rond(xdep - 20, ydep - 10, alpha1 - PI / 2 - radians(5), 55, speed,1,1);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;
						boule[nProjectil] = new Projectil_rond(xdep - 20, ydep - 10, alpha1 - PI / 2 - radians(10), 55, speed,1,1);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;
						boule[nProjectil] = new Projectil_rond(xdep - 20, ydep - 10, alpha1 - PI / 2 + radians(10), 55,speed,1,1);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;
						boule[nProjectil] = new Projectil_rond(xdep - 20, ydep - 10, alpha1 - PI / 2 - radians(15), 55,speed,1,1);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;
						boule[nProjectil] = new Projectil_rond(xdep - 20, ydep - 10, alpha1 - PI / 2 + radians(15), 55, speed,1,1);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;
						boule[nProjectil] = new Projectil_rond(xdep - 20, ydep - 10, alpha1 - PI / 2, 55,speed,1,1);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;
						boule[nProjectil] = new Projectil_rond(xdep - 20, ydep - 10, alpha1 - PI / 2 - radians(5), 55,speed,1,1);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;
						boule[nProjectil] = new Projectil_rond(xdep - 20, ydep - 10, alpha1 - PI / 2 - radians(30), 55,speed,1,1);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;
						boule[nProjectil] = new Projectil_rond(xdep - 20, ydep - 10, alpha1 - PI / 2 + radians(40), 55, speed,1,1);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;
						boule[nProjectil] = new Projectil_rond(xdep - 20, ydep - 10, alpha1 - PI / 2 - radians(50), 55, speed,1,1);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;

						boule[nProjectil] = new Projectil_rond(xdep - 20, ydep - 10, alpha1 - PI / 2 + radians(55), 55, speed,1,1);
						nProjectil++;
						if (nProjectil >= nombre_Projectil)
							nProjectil = 0;
					}
					mon_Timer1.demarer();
				}
			}
			if (nProjectil >= nombre_Projectil)
				nProjectil = 0;
			// While mon_Timer3 is still running from the R press, shoot2 is cleared right after a
			// shot, so R fires at most one burst per press during that 10000 ms.
			if (shoot2 == true) {

				if (mon_Timer3.noFinished()) {
					shoot2 = false;

				}
			}
			// vie mirrors the global nombre_Vie, with anything at or below 0 mapped to 0, so
			// point_vie draws 0 to 3 dots.
			if (nombre_Vie == 3) {
				vie = 3;
			}
			if (nombre_Vie == 2) {

				vie = 2;
			}
			if (nombre_Vie == 1) {
				vie = 1;
			}
			if (nombre_Vie <= 0) {
				vie = 0;
			}

			point_vie();

		}

		/**
		 * Draws one dot per life 30 px below the ship's centre, 15 px apart. Each fill call sets
		 * the colour for the next shape, so the first dot uses whatever fill was left from earlier
		 * drawing.
		 */
		public void point_vie() {

			switch (vie) {
				// Zero lives draws an ellipse of size 0, which shows nothing.
				case 0 :
					ellipse(xdep + 29, ydep + 55, 0, 0);      //Position x et y

					break;
				case 1 :
					ellipse(xdep, ydep +30, 10, 10);            
					fill(255, 0, 0);
					break;
				case 2 :
					ellipse(xdep - 15, ydep +30, 10, 10);      
					fill(255, 0, 0);
					ellipse(xdep + 15, ydep +30, 10, 10);      
					fill(255, 0, 0);
					break;
				case 3 :

					ellipse(xdep - 15, ydep + 30, 10, 10);      
					fill(255, 0, 0);
					ellipse(xdep , ydep + 30, 10, 10);
					fill(255, 0, 0);
					ellipse(xdep + 15, ydep + 30, 10, 10);      
					fill(255, 0, 0);
					break; 
				default :
					ellipse(xdep - 15, ydep + 30, 10, 10);      
					fill(255, 0, 0);
					ellipse(xdep , ydep + 30, 10, 10);
					fill(255, 0, 0);
					ellipse(xdep + 15, ydep + 30, 10, 10);      
					fill(255, 0, 0);
			}

		}

		/**
		 * Worked case: with the mouse straight above the ship, atan2 gives -PI / 2, so alpha1 is 0
		 * and the image is drawn unrotated.
		 */
		public void rotation_Vaisseau() {

			imageMode(CENTER);
			alpha1 = atan2(mouseY - ydep, mouseX - xdep) + PI/2;
			imageMode(CENTER);
			// The translate and rotate are undone in reverse order below, so later drawing in the
			// frame is back in screen coordinates; without the undo everything drawn after the
			// ship would be shifted and turned.
			translate(xdep, ydep);
			rotate(alpha1);
			// Drawn with largeur as width and longueur as height; both are 60.
			image(image, 0, 0, largeur, longueur);                   //Position x et y     
			rotate(-alpha1);
			translate(-xdep, -ydep);
			imageMode(CORNER);
		}

	}

	// ----------------------------------------------------------------------------------------------------------------------------------------------------------

	public boolean entrerEnCollisionAvec(Vaisseau hero, Projectil_rond missile) {
		// A hit when the projectile lies within half its diameter of a point half a diameter up
		// and left of the ship's xdep, ydep; a null projectile is never a hit. Example: ship at
		// (400, 650) with a 35 px projectile gives the point (382.5, 632.5); a projectile at (390,
		// 640) is about 10.6 away, under 17.5, so it hits.
		float distance;
		if (missile != null) {

			distance = dist(missile.x, missile.y, hero.xdep - missile.diametre / 2, hero.ydep - missile.diametre / 2);

			if (distance < 0 + missile.diametre / 2) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;

		}

	}

	// ----------------------------------------------------------------------------------------------------------------------------------------------------------

	public boolean entrerEnCollisionAvec1(Vaisseau_mechant ennemie, Projectil_rond boule) {

		// Same test against an enemy, with a null enemy reported as no hit; the projectile must
		// not be null, which the caller's loop ensures. The enemy's own size plays no part, so a
		// 190 px ship has the same small hit zone as a 50 px one.
		float distance;
		if (ennemie != null) {

			distance = dist(boule.x, boule.y, ennemie.xdep - boule.diametre / 2, ennemie.ydep - boule.diametre / 2);

			if (distance < 0 + boule.diametre / 2) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;

		}

	}

	// ----------------------------------------------------------------------------------------------------------------------------------------------------------
	 //Cela permet de couper le son a tout moment (quand tu arretes et qu'il continue)
		public void stop() {
			
			// The level player is closed and Minim shut down before PApplet's own stop runs.
			player.close();

			minim.stop();

			super.stop();
		}

		public void settings() {
			// When a sketch runs as plain Java through main, as here, fullScreen() has to be
			// called from settings() rather than setup().
			fullScreen();
			smooth();
		}
static public void main(String[] passedArgs) {
		 // PApplet.main expects the sketch class name first; any command-line arguments are
		 // appended after it with concat.
		 String[] appletArgs = new String[] { "ennemie_bouger_test" };
		 if (passedArgs != null) {
		   PApplet.main(concat(appletArgs, passedArgs));
		 } else {
		   PApplet.main(appletArgs);
		 }
	 }
}
