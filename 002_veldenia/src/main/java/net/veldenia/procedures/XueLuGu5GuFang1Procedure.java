/*
 * Runs one completion step for a menu-based recipe. When the player's open menu holds a fixed set
 * of items in its first nine slots and the player's LianGu flag is off, the step moves enchanted
 * inputs to output slots, empties the input slots and resets progress state. Every slot read goes
 * through the player's containerMenu cast to VeldeniaModMenus.MenuAccessor, so a non-player, or a
 * player with any other menu open, reads only empty stacks and the step does nothing. Once the
 * gate passes, the order is fixed: copy enchanted inputs to slots 10–17, clear slots 0–7, zero two
 * scoreboard scores, update the synced player variables, then apply LGKE on the server side.
 * getAmountInGUISlot supplies the stack counts that both the gate and the copies use.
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
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no fields, so nothing carries over between calls. All state lives in the menu slots, the
 * scoreboard and the entity's attached player variables.
 */
public class XueLuGu5GuFang1Procedure {
	/**
	 * The entity is the one whose open menu is inspected. The world is used only for its registry
	 * access, to look up the two enchantments by id.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// With no entity there is no menu or player data to read, so the step returns at once.
		if (entity == null)
			return;
		// Gate for the whole step. It passes only when LianGu is false, slot 8 holds
		// XUE_LU_GU_5_GU_FANG at any count, slot 0 holds exactly 1 XUEZHANGU, slot 1 exactly 1
		// HUA_XIE_LU_GU, slot 2 exactly 40 GUCAIKONGQIAO, and slots 3 to 7 are empty (air with
		// count 0). For example, 39 or 41 GUCAIKONGQIAO in slot 2 fails the check and nothing
		// changes. Each ternary falls back to ItemStack.EMPTY, whose item is air, so without a
		// matching player menu the slot 8 test already fails.
		if ((!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)
				&& (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(8).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.XUE_LU_GU_5_GU_FANG.get())
				&& ((((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(0).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.XUEZHANGU.get())
						&& (getAmountInGUISlot(entity, 0) == 1))
				&& ((((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(1).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.HUA_XIE_LU_GU.get())
						&& (getAmountInGUISlot(entity, 1) == 1))
				&& ((((entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(2).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIKONGQIAO.get())
						&& (getAmountInGUISlot(entity, 2) == 40))
				&& ((((entity instanceof Player _plrCldCheck9 && _plrCldCheck9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(3).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 3) == 0))
				&& ((((entity instanceof Player _plrCldCheck11 && _plrCldCheck11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(4).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 4) == 0))
				&& ((((entity instanceof Player _plrCldCheck13 && _plrCldCheck13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(5).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 5) == 0))
				&& ((((entity instanceof Player _plrCldCheck15 && _plrCldCheck15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(6).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 6) == 0))
				&& ((((entity instanceof Player _plrCldCheck17 && _plrCldCheck17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
						? _mnu.getSlots().get(7).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 7) == 0))) {
			// An input in slot 0 is carried over only if it has either the ben_ming_gu or the
			// lian_gu_shi_bao_liu enchantment at any non-zero level. The "!= 0 ? 1 : 0) == 1" form
			// is just a boolean test. Both lookups use getOrThrow, so the step throws if either
			// enchantment id is missing from the world's registry.
			if ((((entity instanceof Player _plrCldCheck19 && _plrCldCheck19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
					? _mnu.getSlots().get(0).getItem()
					: ItemStack.EMPTY))
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck24 && _plrCldCheck24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
							? _mnu.getSlots().get(0).getItem()
							: ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation
											.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				// Binds the player and menu again so the slots can be written. The outer test
				// could only pass with a stack read from this same kind of menu.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnOld) {
					// copy() gives the output slot its own stack instance instead of sharing the
					// one in slot 0, which is emptied further down.
					ItemStack _setstack = (entity instanceof Player _plrCldCheck26 && _plrCldCheck26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
							? _mnu.getSlots().get(0).getItem()
							: ItemStack.EMPTY).copy();
					// Takes the count from the live slot. Under the gate this is 1 for slot 0, so
					// a slot 0 stack of 1 enchanted XUEZHANGU arrives in slot 10 as 1.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sits in output slot 10 is handed to the player's inventory
					// first, so the overwrite on the next line does not throw it away.
					_player.getInventory().placeItemBackInInventory(_mnOld.getSlots().get(10).getItem().copy());
					// Input slot n maps to output slot n + 10. Here 0 goes to 10, and the same
					// pattern gives 1→11 up to 7→17.
					_mnOld.getSlots().get(10).set(_setstack);
					// Sends the changed slots to the client viewing this menu.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same enchantment test as for slot 0, applied to the stack in slot 1.
			if ((((entity instanceof Player _plrCldCheck29 && _plrCldCheck29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
					? _mnu.getSlots().get(1).getItem()
					: ItemStack.EMPTY))
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck34 && _plrCldCheck34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
							? _mnu.getSlots().get(1).getItem()
							: ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation
											.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnOld) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck36 && _plrCldCheck36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
							? _mnu.getSlots().get(1).getItem()
							: ItemStack.EMPTY).copy();
					// Under the gate this count is 1, the single HUA_XIE_LU_GU.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// Any existing item in slot 11 goes back to the inventory before it is
					// replaced.
					_player.getInventory().placeItemBackInInventory(_mnOld.getSlots().get(11).getItem().copy());
					_mnOld.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same test for slot 2. That slot holds the 40-count stack, so a pass moves 40 items
			// at once.
			if ((((entity instanceof Player _plrCldCheck39 && _plrCldCheck39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
					? _mnu.getSlots().get(2).getItem()
					: ItemStack.EMPTY))
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck44 && _plrCldCheck44.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
							? _mnu.getSlots().get(2).getItem()
							: ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation
											.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnOld) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck46 && _plrCldCheck46.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
							? _mnu.getSlots().get(2).getItem()
							: ItemStack.EMPTY).copy();
					// An enchanted stack of 40 GUCAIKONGQIAO is written to slot 12 with count 40,
					// taken from getAmountInGUISlot(entity, 2).
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					// Slot 12's previous content is returned to the inventory before the
					// overwrite.
					_player.getInventory().placeItemBackInInventory(_mnOld.getSlots().get(12).getItem().copy());
					_mnOld.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same enchantment test for slot 3, writing to slot 13.
			if ((((entity instanceof Player _plrCldCheck49 && _plrCldCheck49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
					? _mnu.getSlots().get(3).getItem()
					: ItemStack.EMPTY))
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck54 && _plrCldCheck54.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
							? _mnu.getSlots().get(3).getItem()
							: ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation
											.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnOld) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck56 && _plrCldCheck56.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
							? _mnu.getSlots().get(3).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_mnOld.getSlots().get(13).getItem().copy());
					_mnOld.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same enchantment test for slot 4, writing to slot 14.
			if ((((entity instanceof Player _plrCldCheck59 && _plrCldCheck59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
					? _mnu.getSlots().get(4).getItem()
					: ItemStack.EMPTY))
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck64 && _plrCldCheck64.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
							? _mnu.getSlots().get(4).getItem()
							: ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation
											.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnOld) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck66 && _plrCldCheck66.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
							? _mnu.getSlots().get(4).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_mnOld.getSlots().get(14).getItem().copy());
					_mnOld.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same enchantment test for slot 5, writing to slot 15.
			if ((((entity instanceof Player _plrCldCheck69 && _plrCldCheck69.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
					? _mnu.getSlots().get(5).getItem()
					: ItemStack.EMPTY))
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck74 && _plrCldCheck74.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
							? _mnu.getSlots().get(5).getItem()
							: ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation
											.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnOld) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck76 && _plrCldCheck76.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
							? _mnu.getSlots().get(5).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_mnOld.getSlots().get(15).getItem().copy());
					_mnOld.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same enchantment test for slot 6, writing to slot 16.
			if ((((entity instanceof Player _plrCldCheck79 && _plrCldCheck79.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
					? _mnu.getSlots().get(6).getItem()
					: ItemStack.EMPTY))
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck84 && _plrCldCheck84.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
							? _mnu.getSlots().get(6).getItem()
							: ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation
											.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnOld) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck86 && _plrCldCheck86.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
							? _mnu.getSlots().get(6).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_mnOld.getSlots().get(16).getItem().copy());
					_mnOld.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Same enchantment test for slot 7, writing to slot 17.
			if ((((entity instanceof Player _plrCldCheck89 && _plrCldCheck89.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
					? _mnu.getSlots().get(7).getItem()
					: ItemStack.EMPTY))
					.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrCldCheck94 && _plrCldCheck94.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
							? _mnu.getSlots().get(7).getItem()
							: ItemStack.EMPTY))
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation
											.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnOld) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck96 && _plrCldCheck96.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnu
							? _mnu.getSlots().get(7).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_mnOld.getSlots().get(17).getItem().copy());
					_mnOld.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Clears all eight input slots only after every transfer above has read them. Clearing
			// first would make every copy an empty stack. Slot 8 is not touched here, so the item
			// in it stays in the menu.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnOld) {
				_mnOld.getSlots().get(0).set(ItemStack.EMPTY);
				_mnOld.getSlots().get(1).set(ItemStack.EMPTY);
				_mnOld.getSlots().get(2).set(ItemStack.EMPTY);
				_mnOld.getSlots().get(3).set(ItemStack.EMPTY);
				_mnOld.getSlots().get(4).set(ItemStack.EMPTY);
				_mnOld.getSlots().get(5).set(ItemStack.EMPTY);
				_mnOld.getSlots().get(6).set(ItemStack.EMPTY);
				_mnOld.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast after the eight writes sends the cleared inputs to the client.
				_player.containerMenu.broadcastChanges();
			}
			// Fetches the first objective by name and creates it as a dummy integer objective when
			// it is absent. This guarantees an objective exists for the score set below.
			Scoreboard _sc = entity.level().getScoreboard();
			Objective _so = _sc.getObjective("中途加材料1");
			if (_so == null) {
				_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true,
						null);
			}
			// The score is keyed by the entity's scoreboard name and reset to 0 each time the step
			// completes, whatever value it held before.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
			// The second objective gets the same find-or-create treatment, so both scores are
			// zeroed together.
			Scoreboard _sc1 = entity.level().getScoreboard();
			Objective _so1 = _sc1.getObjective("中途加材料2");
			if (_so1 == null) {
				_so1 = _sc1.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true,
						null);
			}
			_sc1.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so1).set(0);
			{
				// Resets the attached player variables: LianGuJinDu and lg_ke go back to 0, and
				// GuFang is set to 391. All three change in one block before the sync flag is
				// raised.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				_vars.GuFang = 391;
				// Flags the changed variables as dirty so they are synced.
				_vars.markSyncDirty();
			}
			// Adds LGKE for 2 ticks at amplifier 1 (level II), with ambient and visible both
			// false. It is applied only when the entity's level is not client side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in the given slot of the player's open MenuAccessor menu. It returns
	 * 0 for a non-player or any other menu type. An index outside the menu's slot list makes
	 * List.get throw. An empty slot also counts 0, which is how the gate confirms slots 3 to 7 are
	 * bare.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player) {
			if (player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				ItemStack stack = (_menu.getSlots().get(sltid)).getItem();
				if (stack != null)
					return stack.getCount();
			}
		}
		// 0 is shared by "no matching menu" and "empty slot", so callers cannot tell the two apart
		// from this value alone.
		return 0;
	}
}
