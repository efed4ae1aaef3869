/*
 * Crafts one recipe from the player's open mod menu, once the slots hold an exact layout. The
 * layout is the SIZHUANLIANSHANGGU_GU_FANG item in slot 8, exactly one LIANSHANGGU in each of
 * slots 0 and 1, exactly one JIU_XIE_SHENG_JI_CAO in slot 2, and slots 3 to 7 empty, all while the
 * LianGu player flag is false. On a match, any input stack that carries either of two enchantments
 * is copied into the output slot ten places higher, and slots 0 to 7 are then cleared. After that,
 * two scoreboard objectives and several player variables are reset and a brief effect is applied.
 * getAmountInGUISlot supplies every stack count used in the checks.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Has no state; every call works only on the entity's current menu, its scoreboard and its
 * attached player variables.
 */
public class SizhuanlianshangguGuFang1Procedure {
	/**
	 * Does nothing unless the entity is a player whose open menu is a MenuAccessor with at least
	 * 18 slots, because the checks read slots 0 to 8 and the output step writes slots 10 to 17.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Guards the getData call on the next line, which would throw on a null entity.
		if (entity == null)
			return;
		// All of these conditions must hold at once, and && stops at the first failure. A
		// non-player, or a player with some other menu, reads ItemStack.EMPTY in every slot, so
		// the slot 8 item test fails and nothing changes. The counts must match exactly: two
		// LIANSHANGGU stacked in slot 0 give getAmountInGUISlot(entity, 0) == 2, and the whole
		// recipe is rejected. An empty slot passes the air test because an empty stack reports air
		// as its item and a count of 0.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == false
				&& (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
						? _mAcc.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SIZHUANLIANSHANGGU_GU_FANG.get()
				&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
						? _mAcc.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.LIANSHANGGU.get() && getAmountInGUISlot(entity, 0) == 1)
				&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
						? _mAcc.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.LIANSHANGGU.get() && getAmountInGUISlot(entity, 1) == 1)
				&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
						? _mAcc.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIU_XIE_SHENG_JI_CAO.get() && getAmountInGUISlot(entity, 2) == 1)
				&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
						? _mAcc.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
				&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
						? _mAcc.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
				&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
						? _mAcc.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
						? _mAcc.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
						? _mAcc.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
			// Gu carrying either enchantment are moved to the matching output slot instead of being consumed
			if ((((entity instanceof Player _plr
					? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc ? _mAcc.getSlots().get(0).getItem() : ItemStack.EMPTY
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr
							? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc ? _mAcc.getSlots().get(0).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				// Runs only when slot 0's stack has a nonzero level of ben_ming_gu or
				// lian_gu_shi_bao_liu. Both enchantments are looked up from the world's registry,
				// and getOrThrow throws if either key is not registered.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _viewSlots) {
					ItemStack _slotItem = ((entity instanceof Player _plrCld ? (_plrCld.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
							? _mAcc.getSlots().get(0).getItem()
							: ItemStack.EMPTY) : ItemStack.EMPTY)).copy();
					// Sets the count from the helper. Because the outer check demands exactly one
					// item here, the copy in slot 10 always has a count of 1.
					_slotItem.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sat in slot 10 is first handed back to the player's
					// inventory, so the overwrite on the next line does not destroy it. This read
					// must come before the set, or the new item would be returned instead.
					_player.getInventory().placeItemBackInInventory(_viewSlots.getSlots().get(10).getItem().copy());
					// Places the preserved stack in output slot 10, which pairs with input slot 0.
					_viewSlots.getSlots().get(10).set(_slotItem);
					// Pushes the changed slot contents to the client so the open screen shows them
					// at once.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Does the same for input slot 1, writing to output slot 11. For example, a
			// LIANSHANGGU with lian_gu_shi_bao_liu at level 1 in slot 1 gives a one-item copy in
			// slot 11, and the old contents of slot 11 go to the inventory.
			if ((((entity instanceof Player _plr
					? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc ? _mAcc.getSlots().get(1).getItem() : ItemStack.EMPTY
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr
							? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc ? _mAcc.getSlots().get(1).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				// Reuses the pattern from slot 0: read the input, copy it, return the old output,
				// then overwrite.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _viewSlots) {
					ItemStack _slotItem = ((entity instanceof Player _plrCld ? (_plrCld.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
							? _mAcc.getSlots().get(1).getItem()
							: ItemStack.EMPTY) : ItemStack.EMPTY)).copy();
					_slotItem.setCount(getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_viewSlots.getSlots().get(11).getItem().copy());
					_viewSlots.getSlots().get(11).set(_slotItem);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Handles input slot 2, the JIU_XIE_SHENG_JI_CAO position, whose output slot is 12.
			if ((((entity instanceof Player _plr
					? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc ? _mAcc.getSlots().get(2).getItem() : ItemStack.EMPTY
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr
							? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc ? _mAcc.getSlots().get(2).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _viewSlots) {
					ItemStack _slotItem = ((entity instanceof Player _plrCld ? (_plrCld.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
							? _mAcc.getSlots().get(2).getItem()
							: ItemStack.EMPTY) : ItemStack.EMPTY)).copy();
					_slotItem.setCount(getAmountInGUISlot(entity, 2));
					// Returns any previous slot 12 contents to the player before the copy replaces
					// them.
					_player.getInventory().placeItemBackInInventory(_viewSlots.getSlots().get(12).getItem().copy());
					_viewSlots.getSlots().get(12).set(_slotItem);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Checks input slot 3, whose output slot is 13. The offset of ten between input and
			// output continues for every remaining slot up to 7.
			if ((((entity instanceof Player _plr
					? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc ? _mAcc.getSlots().get(3).getItem() : ItemStack.EMPTY
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr
							? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc ? _mAcc.getSlots().get(3).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _viewSlots) {
					ItemStack _slotItem = ((entity instanceof Player _plrCld ? (_plrCld.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
							? _mAcc.getSlots().get(3).getItem()
							: ItemStack.EMPTY) : ItemStack.EMPTY)).copy();
					_slotItem.setCount(getAmountInGUISlot(entity, 3));
					// Moves the earlier slot 13 item into the player inventory before slot 13
					// receives the copy.
					_player.getInventory().placeItemBackInInventory(_viewSlots.getSlots().get(13).getItem().copy());
					_viewSlots.getSlots().get(13).set(_slotItem);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Checks input slot 4, whose output slot is 14.
			if ((((entity instanceof Player _plr
					? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc ? _mAcc.getSlots().get(4).getItem() : ItemStack.EMPTY
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr
							? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc ? _mAcc.getSlots().get(4).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _viewSlots) {
					ItemStack _slotItem = ((entity instanceof Player _plrCld ? (_plrCld.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
							? _mAcc.getSlots().get(4).getItem()
							: ItemStack.EMPTY) : ItemStack.EMPTY)).copy();
					_slotItem.setCount(getAmountInGUISlot(entity, 4));
					// Moves the old slot 14 contents into the inventory before the overwrite on
					// the next line.
					_player.getInventory().placeItemBackInInventory(_viewSlots.getSlots().get(14).getItem().copy());
					_viewSlots.getSlots().get(14).set(_slotItem);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Checks input slot 5, whose output slot is 15.
			if ((((entity instanceof Player _plr
					? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc ? _mAcc.getSlots().get(5).getItem() : ItemStack.EMPTY
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr
							? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc ? _mAcc.getSlots().get(5).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _viewSlots) {
					ItemStack _slotItem = ((entity instanceof Player _plrCld ? (_plrCld.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
							? _mAcc.getSlots().get(5).getItem()
							: ItemStack.EMPTY) : ItemStack.EMPTY)).copy();
					_slotItem.setCount(getAmountInGUISlot(entity, 5));
					// Moves the old slot 15 item back to the player before it is replaced.
					_player.getInventory().placeItemBackInInventory(_viewSlots.getSlots().get(15).getItem().copy());
					_viewSlots.getSlots().get(15).set(_slotItem);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Checks input slot 6, whose output slot is 16.
			if ((((entity instanceof Player _plr
					? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc ? _mAcc.getSlots().get(6).getItem() : ItemStack.EMPTY
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr
							? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc ? _mAcc.getSlots().get(6).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _viewSlots) {
					ItemStack _slotItem = ((entity instanceof Player _plrCld ? (_plrCld.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
							? _mAcc.getSlots().get(6).getItem()
							: ItemStack.EMPTY) : ItemStack.EMPTY)).copy();
					_slotItem.setCount(getAmountInGUISlot(entity, 6));
					// Moves the old slot 16 contents to the inventory before the set.
					_player.getInventory().placeItemBackInInventory(_viewSlots.getSlots().get(16).getItem().copy());
					_viewSlots.getSlots().get(16).set(_slotItem);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Checks input slot 7, the last input, whose output slot is 17.
			if ((((entity instanceof Player _plr
					? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc ? _mAcc.getSlots().get(7).getItem() : ItemStack.EMPTY
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plr
							? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc ? _mAcc.getSlots().get(7).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _viewSlots) {
					ItemStack _slotItem = ((entity instanceof Player _plrCld ? (_plrCld.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc
							? _mAcc.getSlots().get(7).getItem()
							: ItemStack.EMPTY) : ItemStack.EMPTY)).copy();
					_slotItem.setCount(getAmountInGUISlot(entity, 7));
					// Moves the previous slot 17 item to the player before the copy takes its
					// place.
					_player.getInventory().placeItemBackInInventory(_viewSlots.getSlots().get(17).getItem().copy());
					_viewSlots.getSlots().get(17).set(_slotItem);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Empties all eight input slots whether or not they were preserved. This must run
			// after the copies above, or the enchanted stacks would be gone before they could be
			// copied. Slot 8, which holds the recipe item, is left in place.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _restSlots) {
				_restSlots.getSlots().get(0).set(ItemStack.EMPTY);
				_restSlots.getSlots().get(1).set(ItemStack.EMPTY);
				_restSlots.getSlots().get(2).set(ItemStack.EMPTY);
				_restSlots.getSlots().get(3).set(ItemStack.EMPTY);
				_restSlots.getSlots().get(4).set(ItemStack.EMPTY);
				_restSlots.getSlots().get(5).set(ItemStack.EMPTY);
				_restSlots.getSlots().get(6).set(ItemStack.EMPTY);
				_restSlots.getSlots().get(7).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			{
				// Resets the caller's score on the first objective to 0. The objective is created
				// as a dummy integer objective if the scoreboard does not have it yet, so the
				// score update never sees a null objective.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料1");
				if (_so == null)
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name, through a name-only holder.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Resets the score on the second objective in the same way, creating the objective
				// first if it is missing.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null)
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Zeroes LianGuJinDu and lg_ke and sets GuFang to 595 on the player's attached
				// data. markSyncDirty flags these values so they are sent to the client.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				_vars.GuFang = 595;
				_vars.markSyncDirty();
			}
			// Adds the LGKE effect only on the server side, lasting 2 ticks with amplifier 1 and
			// no ambient flag or particles. The client-side check keeps the client from applying a
			// duplicate effect locally.
			if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
				_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in the given slot of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a player, the menu is some other type or the stack is null;
	 * an out-of-range slot index throws.
	 */
	private static int getAmountInGUISlot(Entity _ent, int _sltid) {
		if (_ent instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAcc) {
			ItemStack stack = _mAcc.getSlots().get(_sltid).getItem();
			// The null check covers a slot that returns no stack; an empty stack passes this check
			// and reports a count of 0.
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
