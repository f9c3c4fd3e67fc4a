/*
 * Displays one chapter's text, which is loaded by ResourceReader and wrapped into lines by
 * TextWrapper once in the constructor. The up and down keys scroll it one line at a time, and
 * another key returns to the ChapterCanvas that created it. Each line is styled by a leading
 * marker character that the wrapper leaves on it.
 */
package book;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class ReadingCanvas extends Canvas {
	int chapter;
	int fontHeight,width,height,y,target,bottomLimit;
	ChapterCanvas parent;
	Font font,italicFont;
	String text;
	TextWrapper wrapper;
	Vector lines;
	
	public ReadingCanvas(ChapterCanvas parent) {
		this.parent = parent;
		chapter = parent.chapterIndex;
		font = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,
		Font.SIZE_SMALL);
		italicFont = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_ITALIC,
		Font.SIZE_SMALL);
		fontHeight = font.getHeight();
		setFullScreenMode(true);
		width = getWidth();
		height = getHeight();
		text = new ResourceReader().readChapter(chapter);
		// The trailing space gives the wrapper a final word boundary, since it splits only at
		// spaces.
		text += " ";
		y = 10;
		lines = new Vector();
		wrapper = new TextWrapper();
		wrapper.setFontSize(0);
		lines.removeAllElements();
		lines = wrapper.wrap(text,width-15);
		text = "";
		// The text bottom sits at 10 + target, so scrolling down is allowed while that is past
		// bottomLimit. With 20 lines of 12 px and height 200, target is 240 and bottomLimit 178:
		// five presses bring target to 180, a sixth to 168, and then scrolling stops.
		target = lines.size()*fontHeight;
		bottomLimit = height-fontHeight-10;
	}
	    
    public void paint(Graphics g) {
    	drawText(g);
    }
    
    public void drawText(Graphics g) {
    	/*-- set background --*/
		g.setColor(0xf0f0f0);
		g.fillRect(0,0,width,height);
    	g.setClip(10,10,width,height-(fontHeight+10));
    	int currentY = y;
    	for (int i = 0;i<lines.size();i++) {
    		String line = (String)lines.elementAt(i);
    		// Each line must be non-empty because its first character picks the style: # is red
    		// and centred, ~ is green italic, | is blue italic, and anything else is grey. The
    		// marker is dropped before drawing.
    		if (line.charAt(0) == '#'){
    			g.setFont(font);
    			g.setColor(0xff0000);
    			String dec = line.substring(1,line.length());
    	  		int x = (width - wrapper.textWidth(dec))/2;
    			g.drawString(dec,x,currentY,Graphics.TOP|Graphics.LEFT);
   			}
   			else if ((line.charAt(0) == '~')) {
    			g.setColor(0x009900);
   				g.setFont(italicFont);
   				g.drawString(line.substring(1,line.length()),10,currentY,Graphics.TOP|Graphics.LEFT);
   			}
   			else if ((line.charAt(0) == '|')) {
    			g.setColor(0x0000ff);
   				g.setFont(italicFont);
   				g.drawString(line.substring(1,line.length()),10,currentY,Graphics.TOP|Graphics.LEFT);
   			}
    		else {
    			g.setFont(font);
    			g.setColor(0x555555);
    			g.drawString(line,10,currentY,Graphics.TOP|Graphics.LEFT);
   			}
    		currentY +=fontHeight;
    	}
    }
    
    public void keyPressed(int k) {
        if (k == -7||
        k == 'y'||k == 'Y'||k == Canvas.KEY_NUM3) {
        	Main.instance.display.setCurrent(parent);
        }
        else if ((k == -2||k == 'v'||
        k == 'V'||k == Canvas.KEY_NUM8)) {
        	if (target > bottomLimit) {
        		target -= fontHeight;
        		y -= fontHeight;
        		repaint();
        	}
        }
        else if ((k == -1||k == 't'||
        k == 'T'||k == Canvas.KEY_NUM2)) {
        	// Up scrolling stops once y is back at its initial 10.
        	if (y < 10) {
        		target += fontHeight;
        		y += fontHeight;
        		repaint();
        	}
        }
    }
}
