/*
 * Growable in-memory byte buffer whose initial capacity is set at construction.
 */
package websocket.utf8;

import java.io.ByteArrayOutputStream;

public class ByteArrayBuffer extends ByteArrayOutputStream {

	public ByteArrayBuffer(int size) {
		super(size);
	}

}
