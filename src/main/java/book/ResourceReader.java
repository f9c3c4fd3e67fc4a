/*
 * Loads chapter num from the resource /data/b<num>, turning each byte into one char, and appends
 * ']' after a full read. If reading fails, whatever was read so far is returned, possibly an empty
 * string.
 */
package book;

import java.io.InputStream;
import java.util.Vector;

public class ResourceReader {
	Vector ids;
	
	public ResourceReader() {
		ids = new Vector();
	}
	
	public String readChapter(int num) {
		ids.removeAllElements();
		ids.addElement(new Integer(0));
		int temp;
		StringBuffer buffer = new StringBuffer();
		
		InputStream is = getClass().getResourceAsStream(
		"/data/b"+num);
		try {
			while ((temp = is.read()) != -1) {
				buffer.append((char)temp);
			}
			is.close();
			buffer.append(']');
		}
		catch (Exception e) {e.printStackTrace();}
		
		return buffer.toString();
	}
}
