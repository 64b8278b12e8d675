/*
 * Loads WAV resources from the classpath as AudioClip objects once, when the class initializes,
 * and keeps four of them as constants. play and playInBackground each hand the sound to a newly
 * started thread.
 */
import java.applet.Applet;
import java.applet.AudioClip;

public class Sound {
	//SFX and music sounds
	
			public static final Sound jumpSound = new Sound("/sounds/player jump.wav");
			public static final Sound deadSound = new Sound("/sounds/player dead.wav");
			public static final Sound blockBreakSound;
			public static final Sound musicSound;
			
			protected AudioClip clip;
			
			static {
				// loaded but not kept
				new Sound("/sounds/button select.wav");
				new Sound("/sounds/pause.wav");
				blockBreakSound = new Sound("/sounds/block break.wav");
				musicSound = new Sound("/music/music.wav");
			}
			
			protected Sound(String fileLocation) {
				try {
					// If loading throws, the error is printed and clip stays null.
					this.clip = Applet.newAudioClip(Sound.class.getResource(fileLocation));
				} catch (final Throwable e) {
					e.printStackTrace();
				}	
			
			}
			
			
			public final void play() {
				try {
					new HostStopThread(this).start();
					Thread.sleep(1);
				} catch (final Throwable e) {
					e.printStackTrace();
				}
			}
			
			public final void playInBackground() {
				try {
					new HostLoopThread(this).start();
					Thread.sleep(1);
					
				} catch (final Throwable e) {
					e.printStackTrace();
				}
			}

}
