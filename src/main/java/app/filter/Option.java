/*
 * Value type that pairs an int size with a text label. equals, hashCode and toString are all
 * derived from these two fields.
 */
package app.filter;

public final class Option {
    public final int size;
    public final String textAccuracy;

    public Option(int size, String text) {
        this.size = size;
        this.textAccuracy = text;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once. Otherwise the other object must be an Option
        // with an equal size and equal text. A null argument fails instanceof and returns false.
        if (this != other) {
            if (other instanceof Option) {
                Option option = (Option) other;
                int size = option.size;
                int ownSize = this.size;
                if (ownSize == size) {
                    String text = this.textAccuracy;
                    String otherText = option.textAccuracy;
                    if (text.equals(otherText)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal options hash alike. For example, size 3
        // with text "a" gives 3 * 31 + 97 = 190.
        int result = Integer.hashCode(this.size) * 31;
        String text = this.textAccuracy;
        return result + text.hashCode();
    }

    @Override
    public final String toString() {
        int ownSize = this.size;
        String name = this.textAccuracy;
        // For size 3, the builder holds "Option(size=3, textAccuracy=" before the text and the
        // closing ")" are passed on to c_2.n.
        StringBuilder sb = new StringBuilder("Option(size=");
        sb.append(ownSize);
        sb.append(", textAccuracy=");
        return androidx.recyclerview.widget.c_2.n(sb, name, ")");
    }
}
