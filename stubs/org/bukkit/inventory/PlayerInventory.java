// Stand-in for the server API: 36 main slots, 4 armour slots, the off hand.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[41];

    // Tops up main stacks of the same material to 64, then puts the rest into an empty slot.
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            ItemStack rest = item.clone();
            for (int i = 0; i < 36; i++) {
                if (slots[i] != null && slots[i].getType() == rest.getType()) {
                    int add = Math.max(0, Math.min(rest.getAmount(), 64 - slots[i].getAmount()));
                    slots[i].setAmount(slots[i].getAmount() + add);
                    rest.setAmount(rest.getAmount() - add);
                }
            }
            if (rest.getAmount() > 0 && firstEmpty() != -1) {
                slots[firstEmpty()] = rest;
            }
        }
    }

    public ItemStack[] getContents() {
        return Arrays.stream(slots).map(stack -> stack == null ? null : stack.clone()).toArray(ItemStack[]::new);
    }

    public int firstEmpty() { return Arrays.asList(slots).subList(0, 36).indexOf(null); }

    public void clear(int slot) { slots[slot] = null; }

    public void setItem(int slot, ItemStack stack) { slots[slot] = stack; }
}
