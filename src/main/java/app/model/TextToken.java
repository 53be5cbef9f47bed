package app.model;

/** Token holding either a text or, when built from a byte array, no text. */
public final class TextToken {
	
	/**
	 * Constructs a new Token based on a text.
	 * 
	 * @param text
	 * 		text of the token
	 */
	public TextToken(String text) {
		this.text = text;
		this.kind = KIND_CHARSEQUENCE;
	}
	/** Kind of Token. */
	public final int kind;
	/** Kind of a Token based on text. */
	public static final int KIND_CHARSEQUENCE = 0;
	/** Kind of a Token based on a byte array. */
	public static final int KIND_PICTURE = 1;
	/** Text of the token; null for a Token built from a byte array. */
	public final String text;
	
	/**
	 * Constructs a new Token based on a byte[].
	 * 
	 * @param picture
	 * 		must not be null
	 */
	public TextToken(byte[] picture) {
		// The array is not stored, so this check is the only thing that rejects null here.
		if(picture == null) {
			throw new NullPointerException();
		}
		this.text = null;
		this.kind = KIND_PICTURE;
	}
	
	/**
	 * Constructs a new Token of the given kind.
	 */
	public TextToken(int kind, String text) {
		// The kind is not checked against the two constants, and the text may be null for either
		// kind.
		this.kind = kind;
		this.text = text;
	}

}
