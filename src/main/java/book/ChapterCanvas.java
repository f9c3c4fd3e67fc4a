/*
 * Shows a chapter picker: a header whose title scrolls when it is too wide, the selected chapter's
 * wrapped title in the middle, a row of chapter code boxes between two arrows, and two command
 * labels at the bottom. Left and right keys move the selection through a sliding window of codes.
 * Selecting opens a new ReadingCanvas for the current chapter, and the quit keys switch paint to a
 * yes/no exit prompt. A background thread started through checkTitle shifts titleX and repaints
 * the header while the static scrolling flag stays true. Layout sizes are computed once in the
 * constructor from the screen and font metrics.
 */
package book;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class ChapterCanvas extends Canvas implements Runnable {
	RectDrawer drawer;
	Font fontBig,fontSmall;
	int width,height;
	int chapterIndex,bigFontHeight,smallFontHeight,
		topBarHeight,bottomBarHeight,statusBarHeight;
	int numberWidth,arrowWidth;
	boolean back,exiting;
	/**
	 * chapterIndex is the selected chapter (0 to 29), cursor is its slot in the visible row, and
	 * firstVisible is the chapter in slot 0; the key handling keeps chapterIndex == firstVisible +
	 * cursor.
	 */
	int firstVisible = 0;
	int titleX;
	static String title = "Adab-adab menggunakan HP";
	int visibleCount,startX,min,max,cursor;
	Vector lines;
	Thread thread;
    static boolean scrolling = false;
	
	
	ChapterCanvas() {
		fontBig = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_MEDIUM);
		fontSmall = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL);
		bigFontHeight = fontBig.getHeight();
		smallFontHeight = fontSmall.getHeight();
		setFullScreenMode(true);
		width = getWidth();
		height = getHeight();
		lines = new Vector();
		
		topBarHeight = bigFontHeight+4;
		bottomBarHeight = smallFontHeight+4;
		statusBarHeight = smallFontHeight+4;
		
		drawer = new RectDrawer();
		back = false;
		exiting = false;
		numberWidth = fontBig.stringWidth("000");
		arrowWidth = fontBig.stringWidth("00");
		chapterIndex = 0;
		titleX = width-10;
		cursor = 0;
		
		// calcVisible needs numberWidth and arrowWidth, which are set above. startX centres the
		// row: width 240, numberWidth 30 and arrowWidth 20 give visibleCount 6 and startX
		// (240-192)/2+1 = 25.
		calcVisible();
		startX = ((width-(visibleCount*(numberWidth+2)))/2)+1;
		checkTitle();
	}
	
    public void paint(Graphics g) {
    	if (!exiting) {
	    	drawBackground(g);
	    	drawTitle(g);
	    	drawList(g);
	    	drawArrows(g);
	    	drawCommands(g);
	    	drawTitleText(g,scrolling);
    	}
    	else {
    		drawExit(g);
    	}
    }
    
    public void keyPressed(int k) {
    	if (!exiting) {
	    	if (k == Canvas.KEY_STAR||k == 'q'||k == 'Q'||k == -7) {
	    		exiting = true;
	    		repaint();
	    	}
	        else if ((k == -4||k == Canvas.KEY_NUM6||k == 'h'||k == 'H')
	        	&&chapterIndex<29){
	        	chapterIndex++;
	        	cursor++;
	        	if (cursor>visibleCount-1) {
	        		cursor = visibleCount - 1;
	        		firstVisible++;
	        	}
	        	if (back) back = false;
	        	repaint();
	        }
	        else if ((k == -3||k == Canvas.KEY_NUM4||k == 'f'||k == 'F')
		        &&chapterIndex>0){
		        chapterIndex--;
		        cursor--;
		        if (cursor<0) {
		        	cursor = 0;
	        		firstVisible--;
		        }
		        // back records that the last move was to the left; a right move clears it.
		        if (!back) back = true;
		        repaint();
		    }
	        else if (k == -5||k == Canvas.KEY_NUM5||k == 'g'||k == 'G'
	        	||k == -6) {
	        	// A fresh ReadingCanvas is built on each selection so that its constructor picks
	        	// up the current chapterIndex.
	        	Main.instance.display.setCurrent(new ReadingCanvas(this));
	        }
    	}
    	else {
    		// While the exit prompt is shown, only these two codes act: one returns to the list
    		// and the other ends the MIDlet.
    		if (k == -6) {
    			exiting = false;
    			repaint();
    		}
    		else if (k == -7) {
    			Main.quitApp();
    		}
    	}
    }
    
    public void run() {
	while (scrolling){
		try {
			// Every 100 ms the title moves 3 px left and only the header strip is repainted. Once
			// the title has fully left the screen, it restarts near the right edge.
			thread.sleep(100);
			titleX -= 3;
			repaint(2,2,width-4,bigFontHeight+2);
			if (titleX < -fontBig.stringWidth(title))
			titleX = getWidth()-6;
			} 
		catch (Exception e) {
			e.printStackTrace();
			}
		} 
		// Clearing thread lets a later start() create a new thread after stop() has ended this
		// loop.
		thread = null;
	}
	
	void start() 
	{
		// Only one scroller thread is created. If one is still alive, start just re-enables
		// scrolling and resets the position.
		if (thread == null){
			thread = new Thread(this);
			scrolling = true;
			thread.start();
			}

		scrolling = true;
		titleX = getWidth()-6;
	}

	void stop(){
		scrolling = false;
	}
	
	public void drawBackground(Graphics g) {
		g.setColor(0xf0f0f0);
		g.fillRect(0,0,width,height);
		
		g.setColor(0x808080);
		g.fillRect(1,1,width-2,topBarHeight);
	}
	    
    public void drawTitle(Graphics g) {
      	TextWrapper tw = new TextWrapper();
      	tw.setFontSize(1);
  	  	/*-- wrap the chapter title --*/
  	  	lines.removeAllElements();
  	  	// The title is wrapped in the medium font to width-15 and centred vertically between the
  	  	// top bar and the two bottom bars. With height 320, bars of 20, 16 and 16 px and two 18 px
  	  	// lines, titleY = 20+134 = 154 and the first line sits at 136.
  	  	lines = tw.wrap(new Chapters().titles[chapterIndex], width-15);
  	  	/*-- get the first Y --*/
  	  	int titleY = topBarHeight+(((height-
  	  	(topBarHeight+bottomBarHeight+statusBarHeight))/2));
  	  	/*-- draw the text --*/
  	    int lineHeight = tw.fontHeight+2;
  	    int firstline = titleY - ((lines.size()*lineHeight)/2);
  	  	int currentY = firstline;
  	  	String dec1 = "___oo0oo___";
  	  	String dec2 = "=======";
  	  	g.setFont(fontBig);
  	  	// The decorations go one line above the title block and directly below its last line.
  	  	g.drawString(dec1,(width-fontBig.stringWidth(dec1))/2,
  	  	(firstline)-lineHeight,Graphics.TOP|Graphics.LEFT);
  	  	g.setColor(0xff0000);
  	  	for (int i = 0;i<lines.size();i++) {
  	  		int x = (width - tw.textWidth((String)lines.elementAt(i)))/2;
  	  		g.drawString((String)lines.elementAt(i),x,currentY,0);
  	  		currentY += lineHeight;
  	  	}
  	  	g.setColor(0x808080);
  	  	g.drawString(dec2,(width-fontBig.stringWidth(dec2))/2,
  	  	currentY,Graphics.TOP|Graphics.LEFT);
    }
    
	public void checkTitle() {
		// Scrolling is used only when the title is wider than the screen minus 20 px; calling stop
		// and then start resets titleX to the right edge.
		if (fontBig.stringWidth(title)>width-20) {
			stop();
			start();
		}
		else {
			stop();
		}
	}
    
	public void drawTitleText(Graphics g,boolean scrolling) {
		g.setColor(0xFFFFFF);
		g.setFont(fontBig);
		// The clip confines the title, scrolled or centred, to the header bar.
		g.setClip(5,2,width-10,topBarHeight);
		int titleWidth = fontBig.stringWidth(title);
		int x = (width-titleWidth)/2;
		
		if (scrolling) {
			g.drawString(title,titleX,2,Graphics.TOP|Graphics.LEFT);
		}
		else {
			g.drawString(title,x,2,Graphics.TOP|Graphics.LEFT);
		}
	}
	    
	public void drawList(Graphics g) {
		int move = numberWidth+2;
    	Chapters cpt = new Chapters();
    	g.setFont(fontSmall);
    	for (int i = 0;i<visibleCount;i++) {
			// The cursor slot shows chapterIndex highlighted, and the other slots show
			// firstVisible + i; both agree because of the index invariant.
			if (i == cursor){    		
    			drawer.drawRect(g,cpt.codes[chapterIndex],startX+(i*move),
    			height-(2*smallFontHeight)-12,numberWidth,statusBarHeight,
    			0,0xff,0xf0f0f0);
    		}
    		else {
    			drawer.drawRect(g,cpt.codes[firstVisible+i],startX+(i*move),
    			height-(2*smallFontHeight)-12,numberWidth,statusBarHeight,
    			0,0xd0d0d0,0xff);
    		}
    	}
	}
	
	public void drawArrows(Graphics g) {
    	if (firstVisible != 0)
    		drawer.drawRect(g,"<",1,height-(2*
    		smallFontHeight)-12,arrowWidth,statusBarHeight,0,0xf000,0xffffff);
    	else 
    		drawer.drawRect(g,"<",1,height-
    		(2*smallFontHeight)-12,arrowWidth,statusBarHeight,0,0xd0d0d0,0xff);
    	// The right arrow is active while chapters remain beyond the window, that is while
    	// firstVisible + visibleCount <= 29.
    	if (firstVisible<29-visibleCount+1) 
    		drawer.drawRect(g,">",width-
    		(arrowWidth+1),height-(2*
    		smallFontHeight)-12,arrowWidth,statusBarHeight,0,0xf000,0xffffff);
    	else 
    		drawer.drawRect(g,">",width-
    		(arrowWidth+1),height-(2*
    		smallFontHeight)-12,arrowWidth,statusBarHeight,0,0xd0d0d0,0xff);
	}
	
	public void drawCommands(Graphics g) {
		// The labels take the left and right thirds of the width, and the middle third stays
		// empty.
		int thirdWidth = width/3;
    	drawer.drawRect(g,"Baca",1,height-smallFontHeight-5,
    	thirdWidth-2,bottomBarHeight,0,0xff,0xffffff);
    	drawer.drawRect(g,"Keluar",(2*thirdWidth)+1,height-
    	smallFontHeight-5,thirdWidth-2,bottomBarHeight,0,0xff0000,0xffffff);	
	}
    
	public void drawExit(Graphics g) {
		/*-- set background --*/
  		g.setFont(fontBig);
  		g.setColor(0xf0f0f0);
		g.fillRect(0,0,width,height);
  		String text = "Tutup Aplikasi ?";
  		g.setColor(0xf00000);
  		g.drawString(text,(width-fontBig.stringWidth(text))/2,
  		height/2-bottomBarHeight,Graphics.TOP|Graphics.LEFT);
    	int thirdWidth = width/3;
    	drawer.drawRect(g,"Tidak",1,height-smallFontHeight-5,
    	thirdWidth-2,bottomBarHeight,0,0xff,0xffffff);
    	drawer.drawRect(g,"Ya",(2*thirdWidth)+1,height-
    	smallFontHeight-5,thirdWidth-2,bottomBarHeight,0,0xff0000,0xffffff);
	}
	    
	public void calcVisible() {
		// The row width excludes the two arrow boxes, and each code box takes numberWidth plus a 2
		// px gap.
		int rowWidth = width - ((2*arrowWidth)+2);
		visibleCount = rowWidth/(numberWidth+2);
	}
}
