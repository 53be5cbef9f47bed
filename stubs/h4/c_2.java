package h4;

// Stand-in for the cascading menu's delayed hover action: closes the next menu, opens the item's sub-menu.
public final class c_2 implements Runnable {
    private final n.e_2 next;
    private final n.n_2 item;
    private final n.l_2 menu;

    public c_2(Object owner, n.e_2 next, n.n_2 item, n.l_2 menu, int kind, boolean flag) {
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        // AppCompat closes only this menu, with close(false); this stub calls close().
        if (next != null) {
            next.b.close();
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performIdentifierAction(item.getItemId(), 4);
        }
    }
}
