/*
 * Performs one crafting step in an open container menu. It runs only when the player's LianGu flag
 * is off and the slots match exactly: a recipe item in slot 8, exactly one of each of two specific
 * gu in slots 0 and 1, exactly 64 of one item in slot 2, and slots 3 to 7 empty. Before the inputs
 * in slots 0 to 7 are cleared, each input slot i whose stack has either of two named enchantments
 * is copied into output slot i+10. It then resets two scoreboard objectives and three attached
 * player variables and applies a brief effect. Every slot access goes through the menu's
 * MenuAccessor, so a player whose open menu lacks that interface never passes the recipe check.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static members and keeps no state of its own. All state it reads or writes lives in
 * the menu slots, the level scoreboard and the player's attached variables.
 */
public class YueyingguzhizuoProcedure {
	/**
	 * The world is used only to reach the enchantment registry. If the entity is not a Player with
	 * a MenuAccessor menu, every slot read yields ItemStack.EMPTY, and slot 0 can then never match
	 * its required item.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returns before getData is called, so a null entity is a silent no-op.
		if (entity == null)
			return;
		// Counts must match exactly, not as minimums. A stack of 2 in slot 0 or 63 items in slot 2
		// fails the check. Slots 3 to 7 must read as air with a count of 0. Slot 8 is only
		// compared by item, so its count does not matter.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUEYINGGUGUFANG.get()
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.HUAN_YING_YUE_GU.get()
								&& getAmountInGUISlot(entity, 0) == 1)
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUANG_LIN_YUE_GU.get()
								&& getAmountInGUISlot(entity, 1) == 1)
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUE_LAN_HUA_BAN.get()
								&& getAmountInGUISlot(entity, 2) == 64)
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
						&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0))) {
			// Input gu carrying ben_ming_gu or lian_gu_shi_bao_liu are kept by copying them to the matching output slot
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1.0 : 0) == 1 || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem
							? _mem.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1.0 : 0) == 1)))
					&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem) {
				// Copies the input before slots 0 to 7 are emptied further down. The output
				// therefore holds its own stack and does not share the instance that gets cleared.
				ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem2 ? _mem2.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
				// Re-reads the count through the helper. Because the recipe check already required
				// exactly one item here, the output in slot 10 ends up with a count of 1.
				_setstack.setCount(getAmountInGUISlot(entity, 0));
				// Whatever already sits in output slot 10 is handed back to the player's inventory
				// as a copy before being overwritten, so an earlier result is not silently
				// replaced.
				_plr.getInventory().placeItemBackInInventory(_mem.getSlots().get(10).getItem().copy());
				// Placing the copy in slot 10 keeps the enchanted input, since slot 0 itself is
				// emptied later regardless.
				_mem.getSlots().get(10).set(_setstack);
				// Pushes the changed slot contents to the client so the open screen shows the new
				// output.
				_plr.containerMenu.broadcastChanges();
			}
			// Same check as for slot 0, applied to the second gu in slot 1, whose output goes to
			// slot 11.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1.0 : 0) == 1 || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem
							? _mem.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1.0 : 0) == 1)))
					&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem) {
				// Takes the copy from slot 1 while it still holds the input. The copy gets a count
				// of 1, following the exact-count rule in the recipe check.
				ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem2 ? _mem2.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 1));
				// Returns the previous content of slot 11 to the player before it is replaced.
				_plr.getInventory().placeItemBackInInventory(_mem.getSlots().get(11).getItem().copy());
				_mem.getSlots().get(11).set(_setstack);
				// Syncs the slot 11 change to the client.
				_plr.containerMenu.broadcastChanges();
			}
			// Applies the same rule to slot 2, with slot 12 as the output.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1.0 : 0) == 1 || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem
							? _mem.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1.0 : 0) == 1)))
					&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem) {
				// For slot 2 the copied stack keeps the full count from the slot, so a match there
				// places 64 items in slot 12.
				ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem2 ? _mem2.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 2));
				// Returns the previous content of slot 12 to the player before it is replaced.
				_plr.getInventory().placeItemBackInInventory(_mem.getSlots().get(12).getItem().copy());
				_mem.getSlots().get(12).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			// Same enchantment check for slot 3, paired with output slot 13.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1.0 : 0) == 1 || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem
							? _mem.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1.0 : 0) == 1)))
					&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem) {
				// Copies slot 3 at its current count.
				ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem2 ? _mem2.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 3));
				// Returns slot 13's previous content to the player.
				_plr.getInventory().placeItemBackInInventory(_mem.getSlots().get(13).getItem().copy());
				_mem.getSlots().get(13).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			// Same enchantment check for slot 4, paired with output slot 14.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1.0 : 0) == 1 || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem
							? _mem.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1.0 : 0) == 1)))
					&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem) {
				// Copies slot 4 at its current count.
				ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem2 ? _mem2.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 4));
				// Returns slot 14's previous content to the player.
				_plr.getInventory().placeItemBackInInventory(_mem.getSlots().get(14).getItem().copy());
				_mem.getSlots().get(14).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			// Same enchantment check for slot 5, paired with output slot 15.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1.0 : 0) == 1 || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem
							? _mem.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1.0 : 0) == 1)))
					&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem) {
				// Copies slot 5 at its current count.
				ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem2 ? _mem2.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 5));
				// Returns slot 15's previous content to the player.
				_plr.getInventory().placeItemBackInInventory(_mem.getSlots().get(15).getItem().copy());
				_mem.getSlots().get(15).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			// Same enchantment check for slot 6, paired with output slot 16.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1.0 : 0) == 1 || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem
							? _mem.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1.0 : 0) == 1)))
					&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem) {
				// Copies slot 6 at its current count.
				ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem2 ? _mem2.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 6));
				// Returns slot 16's previous content to the player.
				_plr.getInventory().placeItemBackInInventory(_mem.getSlots().get(16).getItem().copy());
				_mem.getSlots().get(16).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			// Same enchantment check for slot 7, paired with output slot 17.
			if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem ? _mem.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1.0 : 0) == 1 || (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem
							? _mem.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1.0 : 0) == 1)))
					&& entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem) {
				// Copies slot 7 at its current count.
				ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem2 ? _mem2.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
				_setstack.setCount(getAmountInGUISlot(entity, 7));
				// Returns slot 17's previous content to the player.
				_plr.getInventory().placeItemBackInInventory(_mem.getSlots().get(17).getItem().copy());
				_mem.getSlots().get(17).set(_setstack);
				_plr.containerMenu.broadcastChanges();
			}
			// Consumes the inputs only after every copy above has read them. Moving this block
			// earlier would make those copies empty stacks. Slot 8 is not cleared, so the recipe
			// item stays in place for another run.
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem) {
				_mem.getSlots().get(0).set(ItemStack.EMPTY);
				_mem.getSlots().get(1).set(ItemStack.EMPTY);
				_mem.getSlots().get(2).set(ItemStack.EMPTY);
				_mem.getSlots().get(3).set(ItemStack.EMPTY);
				_mem.getSlots().get(4).set(ItemStack.EMPTY);
				_mem.getSlots().get(5).set(ItemStack.EMPTY);
				_mem.getSlots().get(6).set(ItemStack.EMPTY);
				_mem.getSlots().get(7).set(ItemStack.EMPTY);
				_plr.containerMenu.broadcastChanges();
			}
			{
				// Works on the level's shared scoreboard, keyed by the entity's scoreboard name.
				// The score therefore belongs to the name, not to the entity instance.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// Looks up the first objective by its fixed name. The lookup returns null when no
				// objective with that name exists yet.
				Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65991");
				if (_so == null) {
					// Creates the missing objective on demand as a dummy integer objective, so the
					// reset below always has a target.
					_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// Creates the player's entry for the first objective if it is absent and sets it
				// to 0.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// Repeats the lookup for the second objective, which is separate from the first.
				Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u65992");
				if (_so == null) {
					// Creates the second objective with the same dummy integer settings if it is
					// missing.
					_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// Sets the player's score in the second objective to 0.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Takes the player's attached variable set; the three fields below are written on
				// it directly.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				// GuFang is assigned the fixed value 191 on every successful run, whatever value
				// it held before.
				_vars.GuFang = 191;
				// Marks the variables for syncing so the new values reach the other side.
				_vars.markSyncDirty();
			}
			// The effect is added only on the server. It lasts 2 ticks at amplifier 1, and the
			// false, false arguments make it non-ambient and hide its particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in menu slot sltid, or 0 when the entity is not a Player or its open
	 * menu is not a MenuAccessor. The index must be valid for the slot list, because get is called
	 * on it without a bounds check.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mem) {
			ItemStack stack = _mem.getSlots().get(sltid).getItem();
			// An empty slot still returns a stack whose count is 0, so the empty-slot checks in
			// execute receive 0 either way.
			if (stack != null) {
				return stack.getCount();
			}
		}
		// This fallback of 0 is why the slot 3 to 7 checks also pass when there is no suitable
		// menu. Those checks only compare against air and 0, but the slot 0 item check still fails
		// in that case.
		return 0;
	}
}
