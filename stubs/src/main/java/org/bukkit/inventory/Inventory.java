// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;

public class Inventory {
    private final List<ItemStack> items = new ArrayList<>();

    public void addItem(ItemStack stack) {
        for (ItemStack item : getContents()) {
            if (item.getType() == stack.getType()) {
                item.setAmount(item.getAmount() + stack.getAmount());
                return;
            }
        }
        items.add(new ItemStack(stack.getType(), stack.getAmount()));
    }

    public boolean contains(Material material) {
        return Arrays.stream(getContents()).anyMatch(item -> item.getType() == material);
    }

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
