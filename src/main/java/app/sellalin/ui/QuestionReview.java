/*
 * Immutable triple of resource integers for a question's review section, content and manual.
 * ResultClickListener resolves section and content as strings to fill the explanation sheet.
 * Equality and hashing use all three values.
 */
package app.sellalin.ui;

public final class QuestionReview {
    public final int section;
    public final int content;
    public final int manual;
    public QuestionReview(int section, int content, int manual) {
        this.section = section;
        this.content = content;
        this.manual = manual;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuestionReview)) {
            return false;
        }
        QuestionReview review = (QuestionReview) other;
        return section == review.section && content == review.content && manual == review.manual;
    }

    @Override
    public int hashCode() {
        // Hash with the usual 31 multiplier. For example, section 1, content 2 and manual 3 give
        // (31 + 2) * 31 + 3 = 1026.
        return (section * 31 + content) * 31 + manual;
    }

    @Override
    public String toString() {
        return new StringBuilder("QuestionReview(section=").append(section).append(", content=").append(content)
                .append(", manual=").append(manual).append(")").toString();
    }
}
