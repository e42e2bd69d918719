/*
 * Drives the plug-in named in plugin.yml through a fresh Server per test: the player walks east
 * one block per move event over chosen floors, and the asserts read the rewards from held stacks,
 * chat messages and dropped items.
 */
package me.ty.walk;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.*;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.*;

class WalkTest {
    Server server;
    Player p;

    @BeforeEach
    void join() throws Exception {
        server = new Server();
        p = server.join(UUID.randomUUID());
    }

    /**
     * Lists the non-empty slots in slot order, each as amount then type, for example [5 OAK_LOG, 1
     * LEATHER].
     */
    String held() {
        return Arrays.stream(p.getInventory().getContents()).filter(Objects::nonNull).toList().toString();
    }

    @Test
    void seventeenthStepOverSolidFootingPaysTierOne() throws Exception {
        server.walk(p, STONE, 16);
        // The asserts expect that neither this move inside block 16 nor the eight steps over
        // water, air, cave air and frosted ice count, so the next stone step is the seventeenth
        // counted one.
        server.move(p, new Location(16.9, 1, 0.1));
        for (Material floor : List.of(WATER, AIR, CAVE_AIR, FROSTED_ICE)) {
            server.walk(p, floor, 2);
        }
        assertEquals("[]", held());
        server.walk(p, STONE, 1);
        assertEquals("[5 OAK_LOG, 1 LEATHER]", held());
    }

    @Test
    void joiningAgainRestartsTheCount() throws Exception {
        server.walk(p, STONE, 16);
        p = server.join(p.getUniqueId());
        server.walk(p, STONE, 16);
        assertEquals("[]", held());
        // This player is made without joining, so the plug-in sees no join event for them.
        p = new Player(UUID.randomUUID(), p.getWorld()); // online before Walk was enabled
        p.teleport(new Location(0.5, 1, 0.5));
        server.walk(p, STONE, 18);
        assertEquals("[5 OAK_LOG, 1 LEATHER]", held());
    }

    @Test
    void everyFifthCyclePaysTierTwoAndEveryTenthTierThree() throws Exception {
        // 85 steps are five 17-step cycles and 170 steps make ten; ten tier-one pays of 5 logs and
        // 1 leather give the 50 OAK_LOG and 10 LEATHER expected below.
        server.walk(p, STONE, 85);
        assertEquals(List.of(ChatColor.GREEN + "You've walked 5 chunks"), p.messages);
        server.walk(p, STONE, 85);
        assertEquals("[50 OAK_LOG, 10 LEATHER, 40 COBBLESTONE, 4 COAL, 2 IRON_ORE, 1 EMERALD, 1 DIAMOND]", held());
    }

    @Test
    void multiBonusDoublesStacksUpTo127AndDropsWhatDoesNotFit() throws Exception {
        p.getInventory().setItem(0, new ItemStack(STONE, 64));
        server.walk(p, STONE, 340);
        assertEquals(ChatColor.LIGHT_PURPLE + "Multi Bonus! And recounting..", p.messages.get(4));
        assertEquals("[127 STONE, 127 OAK_LOG, 40 LEATHER, 127 COBBLESTONE, 16 COAL, 8 IRON_ORE, 4 EMERALD,"
                + " 4 DIAMOND, 72 OAK_LOG, 32 COBBLESTONE, 1 STONE]", held());
        // With all 36 main slots full, the next rewards can't be stored, and 36 stacks are
        // expected on the ground.
        for (int i = 0; i < 36; i++) {
            p.getInventory().setItem(i, new ItemStack(STONE, 64));
        }
        server.walk(p, STONE, 340);
        assertEquals(36, p.getWorld().dropped.size());
    }
}
