/*
 * Drives the plug-in end to end: each test reloads it from plugin.yml, joins operator Steve and
 * non-operator Alex, then runs commands or fires click, block-break and bow-shot events and checks
 * the inventories, item meta, chat messages and arrows they leave. Chat text is compared without
 * colour codes because Player.sendMessage strips them, while lore and display names keep theirs.
 * Enchantments match by id, so a newly built Vampire(101) equals the one the plug-in applied.
 */
package Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import Case.Givekey;
import Enchantments.MultiBow;
import Enchantments.Spike;
import Enchantments.Strengthening;
import Enchantments.Vampire;

import java.util.Collections;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Chest;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.util.Vector;
import org.junit.Before;
import org.junit.Test;

public class JobsTest {
    private static final String NO_PERMISSION = "[CustomEnchant] You don`t have permissions!";
    private static final String KEY_RECEIVED = "[CustomEnchant] You received key!";
    private Player steve;
    private Player alex;

    /**
     * Bukkit.load resets players, commands, listeners and the world, so no test sees another's
     * keys, messages or arrows; Player.hasPermission answers with the op flag, so only Steve
     * passes permission checks.
     */
    @Before
    public void startServer() throws Exception {
        Bukkit.load();
        steve = Bukkit.join("Steve");
        steve.setOp(true);
        alex = Bukkit.join("Alex");
    }

    /**
     * Throws IndexOutOfBoundsException when the player has no messages yet, since the index is
     * then -1.
     */
    private static String lastMessage(Player player) {
        return player.getMessages().get(player.getMessages().size() - 1);
    }

    /**
     * Needs Steve to be an operator; gives null if the command opened nothing.
     */
    private Inventory openBooks() {
        Bukkit.dispatchCommand(steve, "getbooks");
        return steve.getOpenInventory();
    }

    /**
     * Always clicks as Steve; the listener changes the cursor item itself, so callers keep a
     * reference and inspect it afterwards.
     */
    private void click(Inventory inventory, int slot, ItemStack cursor) {
        Bukkit.getPluginManager().callEvent(new InventoryClickEvent(steve, inventory, slot, cursor));
    }

    /**
     * Requires exactly one enchantment at level 1 and a first lore line of §7, the name and the
     * numeral I, e.g. "§7Spike I".
     */
    private static void assertEnchanted(ItemStack item, Enchantment enchantment) {
        assertEquals(Collections.singletonMap(enchantment, 1), item.getItemMeta().getEnchants());
        assertEquals("\u00a77" + enchantment.getName() + " I", item.getItemMeta().getLore().get(0));
    }

    @Test
    public void startBindsDeclaredCommandsOnly() {
        assertTrue(Bukkit.getPluginCommand("cekey").getExecutor() instanceof Givekey);
        assertTrue(Bukkit.getPluginCommand("getbooks").getExecutor() instanceof Handler);
        // enchant is not among the commands registered from plugin.yml, so dispatchCommand answers
        // false.
        assertFalse(Bukkit.dispatchCommand(steve, "enchant"));
    }

    @Test
    public void getbooksOpensTheFourBooks() {
        Inventory books = openBooks();
        assertEquals("Books", books.getTitle());
        assertEquals(9, books.getSize());
        Enchantment[] enchantments = {new Vampire(101), new Spike(102), new Strengthening(103), new MultiBow(104)};
        for (int i = 0; i < 4; i++) {
            // Books occupy the odd slots: i = 0..3 gives slots 1, 3, 5 and 7 for Vampire, Spike,
            // Strengthening and MultiBow.
            ItemStack book = books.getItem(2 * i + 1);
            assertEquals(Material.ENCHANTED_BOOK, book.getType());
            assertEnchanted(book, enchantments[i]);
        }
    }

    @Test
    public void getbooksNeedsPermissionAndAPlayer() {
        Bukkit.dispatchCommand(alex, "getbooks");
        assertEquals(NO_PERMISSION, lastMessage(alex));
        assertNull(alex.getOpenInventory());
        // The console passes every permission check; dispatchCommand hands back the executor's own
        // result, which must be true.
        assertTrue(Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "getbooks"));
    }

    @Test
    public void cekeyGivesTheNamedPlayerAKey() {
        // Steve names Alex, so the key goes into Alex's first slot and the confirmation to Alex,
        // not Steve.
        Bukkit.dispatchCommand(steve, "cekey Alex");
        ItemMeta key = alex.getInventory().getItem(0).getItemMeta();
        assertEquals(Material.GHAST_TEAR, alex.getInventory().getItem(0).getType());
        assertEquals("\u00a7r\u00a7aEnchantment Key", key.getDisplayName());
        assertEquals(Collections.singletonList("\u00a7r\u00a7eOpen any chest"), key.getLore());
        assertEquals(KEY_RECEIVED, lastMessage(alex));
    }

    @Test
    public void cekeyChecksArgumentsAndPermission() {
        // Without an argument the usage error returns to the sender; then non-operator Alex is
        // refused and slot 0 stays empty.
        Bukkit.dispatchCommand(steve, "cekey");
        assertEquals("[CustomEnchant] Error! Use /cekey <Player>", lastMessage(steve));
        Bukkit.dispatchCommand(alex, "cekey Alex");
        assertEquals(NO_PERMISSION, lastMessage(alex));
        assertNull(alex.getInventory().getItem(0));
    }

    @Test
    public void eachBookEnchantsItsKindOfItemAndIsTakenOut() {
        // Each row is book slot, item to enchant, expected enchantment and the label in the
        // success message; MultiBow's label is [Multiple Arrow].
        Object[][] cases = {
                {1, Material.GOLD_SWORD, new Vampire(101), "[Vampire]"},
                {3, Material.WOOD_SWORD, new Spike(102), "[Spike]"},
                {5, Material.LEATHER_CHESTPLATE, new Strengthening(103), "[Strengthening]"},
                {7, Material.BOW, new MultiBow(104), "[Multiple Arrow]"}};
        Inventory books = openBooks();
        for (Object[] c : cases) {
            ItemStack item = new ItemStack((Material) c[1]);
            click(books, (Integer) c[0], item);
            assertEnchanted(item, (Enchantment) c[2]);
            assertEquals("[CustomEnchant] Successful enchantment " + c[3], lastMessage(steve));
            // A used book leaves its slot, so every book works once; the rows share one Books
            // inventory.
            assertNull(books.getItem((Integer) c[0]));
        }
    }

    @Test
    public void aBookChangesNothingOnTheWrongOrAnEnchantedItem() {
        Inventory books = openBooks();
        ItemStack bow = new ItemStack(Material.BOW);
        // A bow under the Vampire book must stay an unchanged plain bow.
        click(books, 1, bow);
        assertEquals(new ItemStack(Material.BOW), bow);
        ItemStack sword = new ItemStack(Material.IRON_SWORD);
        // The Spike book enchants the iron sword; spiked is built from the result, and a Vampire
        // click on the already enchanted sword must leave it equal to that.
        click(books, 3, sword);
        ItemStack spiked = new ItemStack(sword);
        click(books, 1, sword);
        assertEquals(spiked, sword);
        // The refused Vampire book stays in slot 1 and the only message is the Spike success, so
        // refusals send nothing.
        assertEquals(Material.ENCHANTED_BOOK, books.getItem(1).getType());
        assertEquals(1, steve.getMessages().size());
    }

    @Test
    public void aBreakRarelyGivesAKey() {
        int breaks = 100000;
        for (int i = 0; i < breaks; i++) {
            Bukkit.getPluginManager().callEvent(new BlockBreakEvent(steve));
        }
        int keys = Collections.frequency(steve.getMessages(), KEY_RECEIVED);
        // Passes with 1 to 999 keys from 100000 breaks, a rate above zero and below 1%.
        assertTrue(keys > 0 && keys < breaks / 100);
        assertEquals(Material.GHAST_TEAR, steve.getInventory().getItem(0).getType());
    }

    @Test
    public void aKeyOpensAChestOfOneBookThatEnchants() {
        // The key goes to slot 0, and this test relies on that being the held slot.
        Bukkit.dispatchCommand(steve, "cekey Steve");
        Chest chest = new Chest();
        // Holding the key turns the chest into a 27-slot ENCHANT KEY inventory and uses the key
        // up.
        steve.openInventory(chest.getInventory());
        Inventory won = steve.getOpenInventory();
        assertEquals("ENCHANT KEY", won.getTitle());
        assertEquals(27, won.getSize());
        assertNull(steve.getInventory().getItem(0));
        int slot = 0;
        int books = 0;
        // Exactly one of the 27 slots may hold an item; slot records which.
        for (int i = 0; i < won.getSize(); i++) {
            if (won.getItem(i) != null) {
                slot = i;
                books++;
            }
        }
        assertEquals(1, books);
        String lore = won.getItem(slot).getItemMeta().getLore().get(0);
        // Chooses an item the won book should accept from its lore: a diamond chestplate for
        // Strengthening, a bow for Multiple Arrow, otherwise a stone sword for Vampire or Spike.
        Material target = lore.contains("Strengthening") ? Material.DIAMOND_CHESTPLATE
                : lore.contains("Multiple Arrow") ? Material.BOW : Material.STONE_SWORD;
        ItemStack item = new ItemStack(target);
        click(won, slot, item);
        assertTrue(lastMessage(steve).startsWith("[CustomEnchant] Successful enchantment"));
        assertNull(won.getItem(slot));
        // A second key stacked to 2 drops to 1 after one more opening, so each opening takes a
        // single key.
        Bukkit.dispatchCommand(steve, "cekey Steve");
        steve.getInventory().getItem(0).setAmount(2);
        steve.openInventory(chest.getInventory());
        assertEquals(1, steve.getInventory().getItem(0).getAmount());
    }

    @Test
    public void withoutTheKeyInHandOrWithoutAChestNothingHappens() {
        Bukkit.dispatchCommand(steve, "cekey Steve");
        // The key stays in slot 0 but slot 1 is held, so the chest opens as itself.
        steve.getInventory().setHeldItemSlot(1);
        Chest chest = new Chest();
        steve.openInventory(chest.getInventory());
        assertSame(chest.getInventory(), steve.getOpenInventory());
        // With the key held again, an inventory without holder titled Furnace also opens as itself
        // and the key is kept.
        steve.getInventory().setHeldItemSlot(0);
        Inventory other = Bukkit.createInventory(null, 27, "Furnace");
        steve.openInventory(other);
        assertSame(other, steve.getOpenInventory());
        assertEquals(Material.GHAST_TEAR, steve.getInventory().getItem(0).getType());
    }

    private static ItemStack multiBow() {
        ItemStack bow = new ItemStack(Material.BOW);
        bow.addUnsafeEnchantment(new MultiBow(104), 1);
        return bow;
    }

    @Test
    public void aFullShotByAPlayerBecomesThreeArrows() {
        // The shot is constructed, not spawned, so the world's entity list counts only arrows the
        // listener spawns.
        Entity shot = new Entity(EntityType.ARROW, steve.getWorld(), new Location(0, 65, 0), new Vector(0, 0, 3));
        EntityShootBowEvent event = new EntityShootBowEvent(steve, multiBow(), shot, 1.0f);
        Bukkit.getPluginManager().callEvent(event);
        // A full-force player shot with the enchanted bow is cancelled and replaced by three
        // arrows, each credited to Steve and placed at the shot's own Location object.
        assertTrue(event.isCancelled());
        assertEquals(3, steve.getWorld().getEntities().size());
        for (Entity arrow : steve.getWorld().getEntities()) {
            assertSame(steve, ((Arrow) arrow).getShooter());
            assertSame(shot.getLocation(), arrow.getLocation());
        }
    }

    @Test
    public void aWeakShotAMobsShotOrAPlainBowsShotGoesOn() {
        Entity shot = new Entity(EntityType.ARROW, steve.getWorld(), new Location(0, 65, 0), new Vector(0, 0, 3));
        LivingEntity skeleton = new LivingEntity(EntityType.SKELETON, steve.getWorld(), shot.getLocation(), shot.getVelocity());
        // Force 0.5 is below full, the skeleton is no player and the plain bow lacks MultiBow;
        // sharing one world, none may spawn an arrow.
        EntityShootBowEvent weak = new EntityShootBowEvent(steve, multiBow(), shot, 0.5f);
        EntityShootBowEvent mob = new EntityShootBowEvent(skeleton, multiBow(), shot, 1.0f);
        EntityShootBowEvent plain = new EntityShootBowEvent(steve, new ItemStack(Material.BOW), shot, 1.0f);
        Bukkit.getPluginManager().callEvent(weak);
        Bukkit.getPluginManager().callEvent(mob);
        Bukkit.getPluginManager().callEvent(plain);
        assertFalse(weak.isCancelled() || mob.isCancelled() || plain.isCancelled());
        assertTrue(steve.getWorld().getEntities().isEmpty());
    }
}
