/*
 * An immutable title paired with an Owner that holds only a name. Neither constructor checks for
 * null.
 */
package items;

public final class Item {
    public final String title;
    public final Owner owner;

    public Item(final String title, final Owner owner) {
        this.title = title;
        this.owner = owner;
    }

    public static final class Owner {
        public final String name;

        public Owner(final String name) {
            this.name = name;
        }
    }
}
