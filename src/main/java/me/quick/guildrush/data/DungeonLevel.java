/*
 * Forty-one dungeon levels, NONE plus LEVEL_1 to LEVEL_40, each with a lowercase string key
 * returned by method_15434. of reverses that key. isUnlocked reads a DefaultConfig through
 * ConfigManager for Main.INTEGRATION() and compares its total against a threshold of 1000 per
 * level number.
 */
package me.quick.guildrush.data;

import com.quiptmc.core.config.ConfigManager;

import me.quick.guildrush.Main;
import me.quick.guildrush.config.DefaultConfig;

import net.minecraft.class_1657;
import net.minecraft.class_3542;

public enum DungeonLevel implements class_3542{
    NONE("none"), LEVEL_1("level_one"), LEVEL_2("level_two"), LEVEL_3("level_three"), LEVEL_4("level_four"), LEVEL_5("level_five"), LEVEL_6("level_six"), LEVEL_7("level_seven"), LEVEL_8("level_eight"), LEVEL_9("level_nine"), LEVEL_10("level_ten"), LEVEL_11("level_eleven"), LEVEL_12("level_twelve"), LEVEL_13("level_thirteen"), LEVEL_14("level_fourteen"), LEVEL_15("level_fifteen"), LEVEL_16("level_sixteen"), LEVEL_17("level_seventeen"), LEVEL_18("level_eighteen"), LEVEL_19("level_nineteen"), LEVEL_20("level_twenty"), LEVEL_21("level_twenty_one"),
    LEVEL_22("level_twenty_two"), LEVEL_23("level_twenty_three"), LEVEL_24("level_twenty_four"), LEVEL_25("level_twenty_five"), LEVEL_26("level_twenty_six"), LEVEL_27("level_twenty_seven"), LEVEL_28("level_twenty_eight"), LEVEL_29("level_twenty_nine"), LEVEL_30("level_thirty"), LEVEL_31("level_thirty_one"), LEVEL_32("level_thirty_two"), LEVEL_33("level_thirty_three"),
    LEVEL_34("level_thirty_four"), LEVEL_35("level_thirty_five"), LEVEL_36("level_thirty_six"), LEVEL_37("level_thirty_seven"), LEVEL_38("level_thirty_eight"), LEVEL_39("level_thirty_nine"), LEVEL_40("level_forty");
    /**
     * The keys are all distinct, so of maps each one back to exactly one constant.
     */
    private final String level;

    DungeonLevel(String level){
        this.level = level;
    }

    /**
     * Exact, case-sensitive linear scan over all constants. For example, "level_two" gives
     * LEVEL_2, while "Level_Two", an unknown key or null gives NONE. Callers therefore cannot tell
     * a bad key from "none".
     */
    public static DungeonLevel of(String level){
        for(DungeonLevel levelKey : DungeonLevel.values()){
            if(levelKey.level.equals(level)){
                return levelKey;
            }
        }
        return NONE;
    }

    public static boolean isUnlocked(class_1657 player, DungeonLevel levelKey){
        DefaultConfig config = ConfigManager.getConfig(Main.INTEGRATION(), DefaultConfig.class);
        // Without a loaded config, every level, NONE included, reads as locked.
        if(config == null){
            return false;
        }
        // NONE ignores the config total and is unlocked whenever player.method_5691() is positive.
        if(levelKey == DungeonLevel.NONE){
            return player.method_5691() > 0;
        }
        // For numbered levels the player argument is not consulted; only the config total counts.
        // LEVEL_n needs total ≥ n × 1000. For example, a total of 2500 unlocks LEVEL_1 and LEVEL_2
        // but not LEVEL_3.
        float total = config.total;

        return switch (levelKey) {
            case LEVEL_1 -> total >= 1000;
            case LEVEL_2 -> total >= 2000;
            case LEVEL_3 -> total >= 3000;
            case LEVEL_4 -> total >= 4000;
            case LEVEL_5 -> total >= 5000;
            case LEVEL_6 -> total >= 6000;
            case LEVEL_7 -> total >= 7000;
            case LEVEL_8 -> total >= 8000;
            case LEVEL_9 -> total >= 9000;
            case LEVEL_10 -> total >= 10000;
            case LEVEL_11 -> total >= 11000;
            case LEVEL_12 -> total >= 12000;
            case LEVEL_13 -> total >= 13000;
            case LEVEL_14 -> total >= 14000;
            case LEVEL_15 -> total >= 15000;
            case LEVEL_16 -> total >= 16000;
            case LEVEL_17 -> total >= 17000;
            case LEVEL_18 -> total >= 18000;
            case LEVEL_19 -> total >= 19000;
            case LEVEL_20 -> total >= 20000;
            case LEVEL_21 -> total >= 21000;
            case LEVEL_22 -> total >= 22000;
            case LEVEL_23 -> total >= 23000;
            case LEVEL_24 -> total >= 24000;
            case LEVEL_25 -> total >= 25000;
            case LEVEL_26 -> total >= 26000;
            case LEVEL_27 -> total >= 27000;
            case LEVEL_28 -> total >= 28000;
            case LEVEL_29 -> total >= 29000;
            case LEVEL_30 -> total >= 30000;
            case LEVEL_31 -> total >= 31000;
            case LEVEL_32 -> total >= 32000;
            case LEVEL_33 -> total >= 33000;
            case LEVEL_34 -> total >= 34000;
            case LEVEL_35 -> total >= 35000;
            case LEVEL_36 -> total >= 36000;
            case LEVEL_37 -> total >= 37000;
            case LEVEL_38 -> total >= 38000;
            case LEVEL_39 -> total >= 39000;
            case LEVEL_40 -> total >= 40000;
            // Needed because NONE has no case arm. NONE never reaches here, since it returns
            // earlier.
            default -> false;
        };
    }

    /**
     * Returns the same key that of matches against.
     */
    @Override
    public String method_15434() {
        return this.level;
    }
}
