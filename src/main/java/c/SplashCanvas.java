/*
 * Shows a full-screen splash picture, chosen by screen width, and hands the display to the next
 * screen after a key, a tap or a twenty-second timer. The constructor loads the picture and makes
 * itself current, showNotify reads its size and starts the countdown, and every way out goes
 * through dismiss, which cancels the shared Timer before switching.
 */
package c;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.TiledLayer;

public class SplashCanvas extends Canvas {
	private Display display;
	private Displayable next;
	/**
	 * One Timer per splash; CountDown runs on its thread, so dismiss is reached from there as well
	 * as from key and pointer events.
	 */
	private Timer timer = new Timer();
	private Image image;
	private int imgHeight;
	private int imgWidth;
	int screenWidth;
	Font font;
	TiledLayer tiledLayer;
	int textWidth;
	int hBase;
	int fontHeight;
	String imagePath;

	public SplashCanvas(Display display, Displayable next) {
		setFullScreenMode(true);
		screenWidth = getWidth();
		// Widths under 240 pick the small image, 240 and over the large one.
		if (screenWidth < 240) {
			imagePath = "/i_176.png";
		} else {
			imagePath = "/i_240.png";
		}
		
		imgHeight = 0;
		imgWidth = 0;
		hBase = 0;
		
		font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
		
		textWidth = 0;
        fontHeight = 0;
		
		textWidth = font.stringWidth(imagePath);
		fontHeight = font.getHeight();
		
		this.display = display;
		this.next = next;
		try
		  {
           image = Image.createImage(imagePath);
		  }catch(Exception e){
		  	
		  }
        // Creating the splash is enough to show it; showNotify follows once this switch takes
        // effect.
        display.setCurrent(this);
	}
	protected void keyPressed(int keyCode) {
		dismiss();
	}
	 protected void paint(Graphics g)
	 {
		 g.setColor(0xffffc9);
		 g.fillRect(0, 0, getWidth(),getHeight());
		 

		 // With a 150-wide picture on a 176-wide screen, the left edge below is (176 - 150) / 2 =
		 // 13.
		 g.setColor(0xFFFFFF);
		 // image centered on screen
		 g.drawImage(image,(getWidth()-imgWidth)/2, (getHeight()-imgHeight)/2,Graphics.TOP|Graphics.LEFT);
		 g.setColor(0);
	 }
	
	
	
	protected void pointerPressed(int x, int y) {
		dismiss();
	}

	protected void showNotify() {
		// Size is read on show; before that both stay 0.
		imgHeight = image.getHeight();
		imgWidth = image.getWidth();
		timer.schedule(new CountDown(this), 20000L);// 20秒停止
	}

	private void dismiss() {
		// Cancelling keeps a pending CountDown from switching screens again; a cancelled Timer
		// cannot schedule, so this splash shows once.
		timer.cancel();
		display.setCurrent(next);
	}

	/**
	 * Static, so it reaches the canvas only through owner.
	 */
	private static class CountDown extends TimerTask {
		private final SplashCanvas owner;

		public void run() {
			owner.dismiss();
		}

		private CountDown(SplashCanvas owner) {
			this.owner = owner;
		}
	}
}
