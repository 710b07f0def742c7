/*
 * A binary trie keyed by strings of '0' and '1'. put walks or creates one node per char, recursing
 * on the rest of the key, and stores the value where the key ends.
 */
package text;

public class TrieNode {
  // zero/one node
  public TrieNode zeroChild;
  public TrieNode oneChild;
  // value on node, maybe null
  public Object value;

  public void put(String key, Object value) {
    if (key.length() == 0) {
      this.value = value;
      return;
    }

    TrieNode nextDigit;
    // Any char other than '0' goes to oneChild.
    if (key.charAt(0) == '0') {
      if (zeroChild == null) {
        zeroChild = new TrieNode();
      }
      nextDigit = zeroChild;
    } else {
      if (oneChild == null) {
        oneChild = new TrieNode();
      }
      nextDigit = oneChild;

    }

    nextDigit.put(key.substring(1), value);
  }

  public TrieNode child(int index) {
    // Any index other than 0 selects oneChild, and either child may be null.
    return index == 0 ? zeroChild : oneChild;
  }

  public Object getValue() {
    return value;
  }
}
