package evreria.quotesme.helper;

/**
 * One row of the categories table, as CategoryAdapter shows it.
 */
public class CategoriesHelper {

    int id;
    String category, image;

    public void setId(int id) {
        this.id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
