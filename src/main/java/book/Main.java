/*
 * MIDlet entry point that builds the chapter list and a reading canvas, keeps itself in the static
 * instance so that canvases can reach the display and quit, and on start hands the display and
 * chapter list to SplashCanvas.
 */
package book;

import c.SplashCanvas;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Main extends MIDlet {
	Display display;
	ChapterCanvas chapterCanvas;
	ReadingCanvas readingCanvas;
	
    static Main instance;	
	
	public Main() {
		instance = this;
		chapterCanvas = new ChapterCanvas();
		readingCanvas = new ReadingCanvas(chapterCanvas);
		display = Display.getDisplay(this);
	}
	
    public void startApp() {
    	new SplashCanvas(display,chapterCanvas);
       	if (chapterCanvas == null) {
    		chapterCanvas = new ChapterCanvas();
    	}
    	chapterCanvas.setFullScreenMode(true);
    	
       	if (readingCanvas == null) {
    		readingCanvas = new ReadingCanvas(chapterCanvas);
    	}
    	readingCanvas.setFullScreenMode(true);
    }
    
    public void pauseApp(){	
    }
    
    public void destroyApp(boolean unconditional){	
    }
    
    /**
     * After this runs, instance is null.
     */
    public static void quitApp() {
        instance.destroyApp(true);
        instance.notifyDestroyed();
        instance = null;
    }
}
