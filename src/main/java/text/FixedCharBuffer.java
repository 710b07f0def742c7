/*
 * A fixed-capacity char buffer that drops input past its end without error and exposes its array
 * and length as public fields.
 */
package text;

public class FixedCharBuffer {
    public char[] buffer;
    public int length;

    public FixedCharBuffer(int capacity) {
        buffer = new char[capacity];
    }

    public void appendChar(char c) {
        // Stops one slot short: with capacity 4, at most 3 chars are stored.
        if (length < buffer.length - 1) {
            buffer[length++] = c;
        }
    }

    public void appendString(String s) {
        char[] chars = s.toCharArray();
        // Copies as much as fits. With capacity 4, length 2 and "abc", it copies 2 and length
        // becomes 4.
        int copySize = buffer.length - length;
        if (chars.length < copySize) {
            copySize = chars.length;
        }
        System.arraycopy(chars, 0, buffer, length, copySize);
        length += copySize;
    }

    public void clear() {
        // Only resets length; old chars stay in the array.
        length = 0;
    }

    public int size() {
        return length;
    }

    @Override
    public String toString() {
        return new String(buffer, 0, length);
    }
}
