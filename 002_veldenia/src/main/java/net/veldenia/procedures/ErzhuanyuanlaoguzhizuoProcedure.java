/*
 * Checks the player's open menu against a fixed crafting layout. When the layout matches and the
 * player's LianGu flag is false, it consumes the inputs and starts a new run. execute reads every
 * slot through the MenuAccessor view of the player's containerMenu and gets stack counts from
 * getAmountInGUISlot, so nothing happens for non-players or for other menus. On a match it first
 * copies each input stack enchanted with ben_ming_gu or lian_gu_shi_bao_liu into the slot ten
 * places higher, then empties slots 0-7. After that it zeroes a scoreboard score and two player
 * variables, sets GuFang to 146 and applies a brief LGKE effect. The copy step must run before the
 * clearing step, because it reads the input slots that the clearing wipes.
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
 * A stateless holder whose only entry point is the static execute, so callers never need an
 * instance.
 */
public class ErzhuanyuanlaoguzhizuoProcedure {
	/**
	 * world is used only for its registry access, to look up the two enchantments by id, and
	 * entity is the acting player. Every slot read repeats one guard that yields ItemStack.EMPTY
	 * when the entity is not a Player or its open menu is not a MenuAccessor. In those cases slot
	 * 8 cannot hold the recipe item and the whole test fails quietly. Once the recipe matches, the
	 * enchantment lookups use lookupOrThrow and getOrThrow, so an enchantment id absent from the
	 * registry throws instead of counting as level 0.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// The null exit must come first, because the opening condition calls entity.getData before
		// any instanceof check.
		if (entity == null)
			return;
		// Recipe: the recipe item in slot 8, one YUAN_LAO_GU_1 in each of slots 0-2, slots 3-7 empty
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(8).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANYUANLAOGUGUFANG.get()
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUAN_LAO_GU_1.get() && (getAmountInGUISlot(entity, 0)) == 1) && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUAN_LAO_GU_1.get() && (getAmountInGUISlot(entity, 1)) == 1)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == VeldeniaModItems.YUAN_LAO_GU_1.get() && (getAmountInGUISlot(entity, 2)) == 1) && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 3)) == 0)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 4)) == 0)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 5)) == 0)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 6)) == 0)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 7)) == 0)) {
			// Input gu carrying one of the keep-enchantments are copied to the matching slot 10-17
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 == true
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 == true) {
				// A recipe match already implies a player with a MenuAccessor menu, since slot 8
				// had to hold a real item. This check also binds _player for the writes that
				// follow.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					// The input is copied, so the later clearing of slot 0 does not touch the
					// stack that ends up in slot 10.
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
					// The count is read from the same slot, so it equals the input's own count,
					// and for slot 0 the recipe test already fixed that at 1. Example: one
					// enchanted gu in slot 0 gives a one-item copy in slot 10.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sat in slot 10 goes back to the player's inventory before
					// it is overwritten, so an earlier copy is not destroyed. Vanilla
					// placeItemBackInInventory drops any part that does not fit into the
					// inventory.
					_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(10).set(_setstack);
					// Sends the changed slot to the client's view of the menu right after the
					// write.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same enchantment test and copy as for slot 0, mapped from input slot 1 to slot 11.
			// The input count there was also checked to be exactly 1.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 == true
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 == true) {
				// Rebinds _player, as each slot block is self-contained and shares no variables
				// with the others.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same test and copy for input slot 2, mapped to slot 12. This is the last of the
			// three slots the recipe requires to hold YUAN_LAO_GU_1.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 == true
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slots 3-7 follow the same pattern, mapped to slots 13-17. At this point the recipe
			// test has required each of them to hold air with a count of 0.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 == true
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Input slot 4 maps to slot 14, with the old content of slot 14 returned to the
			// inventory first.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 == true
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Input slot 5 maps to slot 15 under the same two-enchantment test.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 == true
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Input slot 6 maps to slot 16 under the same two-enchantment test.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 == true
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The last pair maps slot 7 to slot 17. The clearing below runs only after all eight
			// checks are done, so each check still sees its original input.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY))
					.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 == true
					|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY))
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0 == true) {
				// Same guarded write as the other seven blocks. Copy, count, return the old slot
				// 17 content, set, then broadcast, in that order.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
					ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? (_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).getItem().copy());
					((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Only slots 0-7 are emptied here. The recipe item in slot 8 stays where
			// it is. The copies in slots 10-17 are left untouched.
			if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
				((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(0).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(1).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(2).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(3).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(5).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(6).set(ItemStack.EMPTY);
				((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast after the eight clears sends all of them to the client at once.
				_plr.containerMenu.broadcastChanges();
			}
			{
				// The score is kept on the level's scoreboard and keyed by the entity's scoreboard
				// name, not by its UUID.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// getObjective returns null when no objective of that name exists yet, so the
				// first successful craft creates it.
				Objective _so = _sc.getObjective("中途加材料");
				// When created, the objective uses the dummy criterion, so only code or commands
				// change it. It shows as an integer and uses the same string for its name and its
				// display text.
				if (_so == null)
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// getOrCreatePlayerScore adds this player's entry if needed, and the entry is then
				// reset to 0 on every successful craft.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// The returned attachment object is changed in place. No set call follows, so the
				// writes below go straight to the player's stored variables.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Restarts this counter at 0.0 for the new run.
				_vars.LianGuJinDu = 0.0;
				// Also reset to 0.0, together with LianGuJinDu and before the effect is applied.
				_vars.lg_ke = 0.0;
				// Stores 146, widened from int to double because the field is a double.
				_vars.GuFang = (double) 146;
				// Called once, after all three writes, so the changed values are flagged together.
				_vars.markSyncDirty();
			}
			// The effect is added only when not on the client side. The arguments give a duration
			// of 2 ticks, amplifier 1 (level II), not ambient and with particles hidden.
			if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
				_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in the given menu slot, or 0 for a non-player or a menu that is not
	 * a MenuAccessor. Example: an empty slot 3 returns 0, which is exactly what the recipe test
	 * needs for slots 3-7.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// Uses the same player-and-menu guard as execute, so both agree on when a slot counts as
		// unreadable.
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
			// The live stack is read without copying, and only its count is used.
			ItemStack retval = (menu.getSlots().get(sltid)).getItem();
			// The null test covers a slot that yields no stack. An empty stack passes it and
			// reports a count of 0.
			if (retval != null) {
				// Example: a slot holding a single YUAN_LAO_GU_1 returns 1, the count the recipe
				// needs in slots 0-2.
				return retval.getCount();
			}
		}
		// The fallback of 0 matches the ItemStack.EMPTY that execute substitutes in the same
		// cases.
		return 0;
	}
}
