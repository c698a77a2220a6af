/*
 * Holder for one author row; of its fields, only the name is read back, and MainActivity's author
 * dialog lists it.
 */
package evreria.quotesme.helper;

/**
 * One row of the authors table.
 */
public class Authors {

    int id;
    String name, image;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
