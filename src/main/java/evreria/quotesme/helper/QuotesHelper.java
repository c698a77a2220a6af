/*
 * Holds one quote row as a plain value object: text, author, category, author image name, id and
 * favourite flag. It is Serializable, so instances can travel in Intent extras or Bundles.
 */
package evreria.quotesme.helper;

import java.io.Serializable;

public class QuotesHelper implements Serializable {

    String Quote, Author;
    String categoryName, authorImage;
    /**
     * isFavorite is an int; MyDatabase treats 1 as favourite. Unset ints default to 0 and unset
     * strings to null.
     */
    int quoteId, isFavorite;

    public QuotesHelper() {
    }

    /**
     * Leaves the id, favourite flag, category and image at their defaults; the constructor below
     * likewise leaves author, category and image unset.
     */
    public QuotesHelper(String quote, String author) {
        Quote = quote;
        Author = author;
    }

    public QuotesHelper(int quoteId, String quote) {
        this.quoteId = quoteId;
        Quote = quote;
    }

    public int getQuoteId() {
        return quoteId;
    }

    public void setQuoteId(int quoteId) {
        this.quoteId = quoteId;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String author) {
        Author = author;
    }

    public String getQuote() {
        return Quote;
    }

    public void setQuote(String quote) {
        Quote = quote;
    }

    public String getAuthorImage() {
        return authorImage;
    }

    public void setAuthorImage(String authorImage) {
        this.authorImage = authorImage;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
