// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;

public class Inventory {
    private final List<ItemStack> items = new ArrayList<>();
    private final int size;

    public Inventory(int size) {
        this.size = size;
    }

    public HashMap<Integer, ItemStack> addItem(ItemStack stack) {
        int amount = stack.getAmount();
        for (ItemStack item : getContents()) {
            int moved = item.getType() == stack.getType() ? Math.min(amount, 64 - item.getAmount()) : 0;
            item.setAmount(item.getAmount() + moved);
            amount -= moved;
        }
        for (; amount > 0 && items.size() < size; amount -= 64) {
            items.add(new ItemStack(stack.getType(), Math.min(amount, 64)));
        }
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        if (amount > 0) {
            leftover.put(0, new ItemStack(stack.getType(), amount));
        }
        return leftover;
    }

    public boolean contains(Material material) {
        return Arrays.stream(getContents()).anyMatch(item -> item.getType() == material);
    }

    /**
     * Returns only non-empty stacks, unlike Bukkit, whose array has one entry per slot, with nulls
     * for empty slots.
     */
    public ItemStack[] getContents() {
        items.removeIf(item -> item.getAmount() <= 0);
        return items.toArray(new ItemStack[0]);
    }

    public boolean isEmpty() {
        return getContents().length == 0;
    }

    public void clear() {
        items.clear();
    }

    @Override
    public String toString() {
        return List.of(getContents()).toString();
    }
}
