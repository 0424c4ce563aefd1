/*
 * An item whose tooltip gains one line naming a dungeon level, read from the stack's string
 * component registered under namespace "quipt" and key "dungeon_level".
 */
package me.quick.guildrush.items;

import com.quiptmc.fabric.items.abstracts.QuiptNormalItem;
import com.quiptmc.fabric.items.components.QuiptComponents;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class TestItem extends QuiptNormalItem {
    public TestItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        // The text "No level defined." goes in as the second argument of the lookup, so the
        // tooltip shows "For level: " followed by whichever string comes back.
        var level = stack.method_57825(QuiptComponents.get("quipt", "dungeon_level", String.class), "No level defined.");

        tooltip.add(class_2561.method_43470("For level: "+level).method_27692(class_124.field_1065));
    }
}
