/*
 * Runs a crafting step on the player's open menu when it holds an exact pattern: LianGu is false,
 * slot 8 holds JU_CHI_JIN_WU_GU_FANG, slots 0 and 2 hold one JIN_ZHEN_GU each, slot 1 holds one
 * XUEQIGU, and slots 3 to 7 are empty. When the pattern matches, execute copies each input stack
 * that carries either of two named enchantments into the output slot ten places higher. It then
 * empties slots 0 to 7 and resets a scoreboard score and the LianGuJinDu and lg_ke player
 * variables to zero. Last, it applies a brief LGKE effect and sets GuFang to 90. The private count
 * helper backs every quantity check.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static members and keeps no state between calls; all state it touches lives in the
 * player's menu, the player's attached variables and the world scoreboard.
 */
public class JuChiJinWuZhiZuoProcedure {
	/**
	 * Expects the entity's open menu to expose at least 18 slots, because the copy steps reach up
	 * to index 17. The method returns without effect unless the whole pattern check passes. It
	 * runs the copy pass, then the clearing pass, then the resets, and that order matters:
	 * clearing first would leave nothing to copy.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns at once, before any variable lookup or slot access.
		if (entity == null)
			return;
		// The && operands are tested left to right and stop at the first false one, so LianGu is
		// read before any slot. Each slot lookup falls back to ItemStack.EMPTY when the entity is
		// not a Player or the open menu is not a MenuAccessor, so item comparisons then see air.
		// Slots 0 to 2 must hold exactly one item each, and slots 3 to 7 must be air with a count
		// of 0. Only the item type in slot 8 is compared, so its count does not matter.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false
				&& ((entity instanceof Player _plrCldSrch3 && _plrCldSrch3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _anm ? _anm.getSlots().get(8).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.JU_CHI_JIN_WU_GU_FANG.get())
				&& ((entity instanceof Player _plrCldSrch7 && _plrCldSrch7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _anm ? _anm.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.JIN_ZHEN_GU.get())
				&& getAmountInGUISlot(entity, 0) == 1
				&& ((entity instanceof Player _plrCldSrch11 && _plrCldSrch11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _anm ? _anm.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEQIGU.get())
				&& getAmountInGUISlot(entity, 1) == 1
				&& ((entity instanceof Player _plrCldSrch15 && _plrCldSrch15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _anm ? _anm.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIN_ZHEN_GU.get())
				&& getAmountInGUISlot(entity, 2) == 1
				&& ((entity instanceof Player _plrCldSrch19 && _plrCldSrch19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _anm ? _anm.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& getAmountInGUISlot(entity, 3) == 0
				&& ((entity instanceof Player _plrCldSrch23 && _plrCldSrch23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _anm ? _anm.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& getAmountInGUISlot(entity, 4) == 0
				&& ((entity instanceof Player _plrCldSrch27 && _plrCldSrch27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _anm ? _anm.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& getAmountInGUISlot(entity, 5) == 0
				&& ((entity instanceof Player _plrCldSrch31 && _plrCldSrch31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _anm ? _anm.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& getAmountInGUISlot(entity, 6) == 0
				&& ((entity instanceof Player _plrCldSrch35 && _plrCldSrch35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _anm ? _anm.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& getAmountInGUISlot(entity, 7) == 0) {
			// Input slot 0 is copied if its stack has a nonzero level of either
			// veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu. Each enchantment is looked up
			// in the world's registry by resource key, and lookupOrThrow/getOrThrow throw if it is
			// not registered. Each level check is turned into 1 or 0 and compared to 1, which
			// works as a plain nonzero test. The trailing pattern binds the player and menu used
			// in the body.
			if ((((entity instanceof Player _plrCldSrch39 && _plrCldSrch39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _anm ? _anm.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| ((entity instanceof Player _plrCldSrch49 && _plrCldSrch49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _anm ? _anm.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player59 && _player59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat59) {
				// Takes a copy so that the stack placed in the output slot is separate from the
				// input stack, which is emptied later.
				ItemStack _setstack59 = (entity instanceof Player _plrCldSrch59 && _plrCldSrch59.containerMenu instanceof VeldeniaModMenus.MenuAccessor _anm ? _anm.getSlots().get(0).getItem() : ItemStack.EMPTY)
						.copy();
				// Sets the copy's count to the input slot's own count, so the two match. For
				// example, one enchanted JIN_ZHEN_GU in slot 0 yields a 1-count copy.
				_setstack59.setCount(getAmountInGUISlot(entity, 0));
				// Whatever already sits in output slot 10 goes back into the player's inventory
				// first, since the set on the next line overwrites it.
				_player59.getInventory().placeItemBackInInventory(_mat59.getSlots().get(10).getItem().copy());
				// Slot mapping is input index plus ten: slot 0 goes to 10, and so on up to slot 7
				// going to 17.
				_mat59.getSlots().get(10).set(_setstack59);
				// Pushes the changed slot contents to the client side of the menu.
				_player59.containerMenu.broadcastChanges();
			}
			// Same enchantment test as for slot 0, applied to input slot 1.
			if ((((entity instanceof Player _plrCldSrch66 && _plrCldSrch66.containerMenu instanceof VeldeniaModMenus.MenuAccessor _anm ? _anm.getSlots().get(1).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| ((entity instanceof Player _plrCldSrch76 && _plrCldSrch76.containerMenu instanceof VeldeniaModMenus.MenuAccessor _anm ? _anm.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player86 && _player86.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat86) {
				// Copies input slot 1 so the output keeps its own stack after slot 1 is cleared.
				ItemStack _setstack86 = (entity instanceof Player _plrCldSrch86 && _plrCldSrch86.containerMenu instanceof VeldeniaModMenus.MenuAccessor _anm ? _anm.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.copy();
				_setstack86.setCount(getAmountInGUISlot(entity, 1));
				// Returns the current contents of slot 11 to the player's inventory before
				// replacing them.
				_player86.getInventory().placeItemBackInInventory(_mat86.getSlots().get(11).getItem().copy());
				_mat86.getSlots().get(11).set(_setstack86);
				_player86.containerMenu.broadcastChanges();
			}
			// Same enchantment test, applied to input slot 2, whose output slot is 12.
			if ((((entity instanceof Player _plrCldSrch93 && _plrCldSrch93.containerMenu instanceof VeldeniaModMenus.MenuAccessor _anm ? _anm.getSlots().get(2).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| ((entity instanceof Player _plrCldSrch103 && _plrCldSrch103.containerMenu instanceof VeldeniaModMenus.MenuAccessor _anm ? _anm.getSlots().get(2).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
									: 0) == 1)
					&& entity instanceof Player _player113 && _player113.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat113) {
				ItemStack _setstack113 = (entity instanceof Player _plrCldSrch113 && _plrCldSrch113.containerMenu instanceof VeldeniaModMenus.MenuAccessor _anm
						? _anm.getSlots().get(2).getItem()
						: ItemStack.EMPTY).copy();
				_setstack113.setCount(getAmountInGUISlot(entity, 2));
				// Moves the old contents of slot 12 into the inventory so they are not lost when
				// the slot is set.
				_player113.getInventory().placeItemBackInInventory(_mat113.getSlots().get(12).getItem().copy());
				_mat113.getSlots().get(12).set(_setstack113);
				_player113.containerMenu.broadcastChanges();
			}
			// Same enchantment test, applied to input slot 3, whose output slot is 13.
			if ((((entity instanceof Player _plrCldSrch120 && _plrCldSrch120.containerMenu instanceof VeldeniaModMenus.MenuAccessor _anm ? _anm.getSlots().get(3).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| ((entity instanceof Player _plrCldSrch130 && _plrCldSrch130.containerMenu instanceof VeldeniaModMenus.MenuAccessor _anm ? _anm.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player140 && _player140.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat140) {
				// Copies input slot 3 with its current count for output slot 13.
				ItemStack _setstack140 = (entity instanceof Player _plrCldSrch140 && _plrCldSrch140.containerMenu instanceof VeldeniaModMenus.MenuAccessor _anm ? _anm.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.copy();
				_setstack140.setCount(getAmountInGUISlot(entity, 3));
				_player140.getInventory().placeItemBackInInventory(_mat140.getSlots().get(13).getItem().copy());
				_mat140.getSlots().get(13).set(_setstack140);
				_player140.containerMenu.broadcastChanges();
			}
			// Same enchantment test, applied to input slot 4, whose output slot is 14.
			if ((((entity instanceof Player _plrCldSrch147 && _plrCldSrch147.containerMenu instanceof VeldeniaModMenus.MenuAccessor _anm ? _anm.getSlots().get(4).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| ((entity instanceof Player _plrCldSrch157 && _plrCldSrch157.containerMenu instanceof VeldeniaModMenus.MenuAccessor _anm ? _anm.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player167 && _player167.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat167) {
				ItemStack _setstack167 = (entity instanceof Player _plrCldSrch167 && _plrCldSrch167.containerMenu instanceof VeldeniaModMenus.MenuAccessor _anm ? _anm.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.copy();
				_setstack167.setCount(getAmountInGUISlot(entity, 4));
				// Returns the old contents of slot 14 to the inventory before the overwrite.
				_player167.getInventory().placeItemBackInInventory(_mat167.getSlots().get(14).getItem().copy());
				_mat167.getSlots().get(14).set(_setstack167);
				_player167.containerMenu.broadcastChanges();
			}
			// Same enchantment test, applied to input slot 5, whose output slot is 15.
			if ((((entity instanceof Player _plrCldSrch174 && _plrCldSrch174.containerMenu instanceof VeldeniaModMenus.MenuAccessor _anm ? _anm.getSlots().get(5).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| ((entity instanceof Player _plrCldSrch184 && _plrCldSrch184.containerMenu instanceof VeldeniaModMenus.MenuAccessor _anm ? _anm.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player194 && _player194.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat194) {
				ItemStack _setstack194 = (entity instanceof Player _plrCldSrch194 && _plrCldSrch194.containerMenu instanceof VeldeniaModMenus.MenuAccessor _anm ? _anm.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.copy();
				_setstack194.setCount(getAmountInGUISlot(entity, 5));
				// Returns the old contents of slot 15 to the inventory before the overwrite.
				_player194.getInventory().placeItemBackInInventory(_mat194.getSlots().get(15).getItem().copy());
				_mat194.getSlots().get(15).set(_setstack194);
				_player194.containerMenu.broadcastChanges();
			}
			// Same enchantment test, applied to input slot 6, whose output slot is 16.
			if ((((entity instanceof Player _plrCldSrch201 && _plrCldSrch201.containerMenu instanceof VeldeniaModMenus.MenuAccessor _anm ? _anm.getSlots().get(6).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| ((entity instanceof Player _plrCldSrch211 && _plrCldSrch211.containerMenu instanceof VeldeniaModMenus.MenuAccessor _anm ? _anm.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player221 && _player221.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat221) {
				ItemStack _setstack221 = (entity instanceof Player _plrCldSrch221 && _plrCldSrch221.containerMenu instanceof VeldeniaModMenus.MenuAccessor _anm ? _anm.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.copy();
				_setstack221.setCount(getAmountInGUISlot(entity, 6));
				// Returns the old contents of slot 16 to the inventory before the overwrite.
				_player221.getInventory().placeItemBackInInventory(_mat221.getSlots().get(16).getItem().copy());
				_mat221.getSlots().get(16).set(_setstack221);
				_player221.containerMenu.broadcastChanges();
			}
			// Same enchantment test, applied to input slot 7, whose output slot is 17, the highest
			// index this method touches.
			if ((((entity instanceof Player _plrCldSrch228 && _plrCldSrch228.containerMenu instanceof VeldeniaModMenus.MenuAccessor _anm ? _anm.getSlots().get(7).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? 1
							: 0) == 1
					|| ((entity instanceof Player _plrCldSrch238 && _plrCldSrch238.containerMenu instanceof VeldeniaModMenus.MenuAccessor _anm ? _anm.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)
					&& entity instanceof Player _player248 && _player248.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat248) {
				ItemStack _setstack248 = (entity instanceof Player _plrCldSrch248 && _plrCldSrch248.containerMenu instanceof VeldeniaModMenus.MenuAccessor _anm ? _anm.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.copy();
				_setstack248.setCount(getAmountInGUISlot(entity, 7));
				// Returns the old contents of slot 17 to the inventory before the overwrite.
				_player248.getInventory().placeItemBackInInventory(_mat248.getSlots().get(17).getItem().copy());
				_mat248.getSlots().get(17).set(_setstack248);
				_player248.containerMenu.broadcastChanges();
			}
			// Clearing must come after the copies above, or the enchantment checks and copies
			// would read empty stacks. Only slots 0 to 7 are emptied here, and slot 8 keeps its
			// stack.
			if (entity instanceof Player _plist && _plist.containerMenu instanceof VeldeniaModMenus.MenuAccessor _amat) {
				((_amat.getSlots()).get(0)).set(ItemStack.EMPTY);
				((_amat.getSlots()).get(1)).set(ItemStack.EMPTY);
				// Slots 0 and 1 are cleared together, and each later block clears one slot and
				// broadcasts again. The inputs are consumed even when no enchanted copy was made.
				_plist.containerMenu.broadcastChanges();
			}
			// Each clearing block checks the player and menu pattern again. If the menu changed
			// type, the remaining slots are left alone.
			if (entity instanceof Player _plist && _plist.containerMenu instanceof VeldeniaModMenus.MenuAccessor _amat) {
				((_amat.getSlots()).get(2)).set(ItemStack.EMPTY);
				_plist.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plist && _plist.containerMenu instanceof VeldeniaModMenus.MenuAccessor _amat) {
				((_amat.getSlots()).get(3)).set(ItemStack.EMPTY);
				_plist.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plist && _plist.containerMenu instanceof VeldeniaModMenus.MenuAccessor _amat) {
				((_amat.getSlots()).get(4)).set(ItemStack.EMPTY);
				_plist.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plist && _plist.containerMenu instanceof VeldeniaModMenus.MenuAccessor _amat) {
				((_amat.getSlots()).get(5)).set(ItemStack.EMPTY);
				_plist.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plist && _plist.containerMenu instanceof VeldeniaModMenus.MenuAccessor _amat) {
				((_amat.getSlots()).get(6)).set(ItemStack.EMPTY);
				_plist.containerMenu.broadcastChanges();
			}
			if (entity instanceof Player _plist && _plist.containerMenu instanceof VeldeniaModMenus.MenuAccessor _amat) {
				((_amat.getSlots()).get(7)).set(ItemStack.EMPTY);
				_plist.containerMenu.broadcastChanges();
			}
			{
				// Resets this entity's score in a scoreboard objective named by the escaped string
				// literal. If the objective does not exist yet, it is created as a dummy
				// objective.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
				if (_so == null) {
					// The new objective uses the escaped name as both its name and display text.
					// It uses integer rendering, passes true for the auto-update flag and null for
					// the number format.
					_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score is keyed by the entity's scoreboard name, not by the entity object.
				// Calling this again with the score already at 0 leaves it at 0.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Each variable change fetches the attached PlayerVariables and calls
				// markSyncDirty, so the new value is flagged for syncing.
				VeldeniaModVariables.PlayerVariables vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Zeroes LianGuJinDu as part of the reset that follows a successful match.
				vars.LianGuJinDu = 0;
				vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Zeroes lg_ke in the same way, with its own dirty mark.
				vars.lg_ke = 0;
				vars.markSyncDirty();
			}
			// Adds LGKE only on the server and only to living entities. It lasts 2 ticks at
			// amplifier 1, and both the ambient and visible flags are false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			{
				VeldeniaModVariables.PlayerVariables vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// Sets GuFang to 90. This is the last step, after the score and the other
				// variables have been reset.
				vars.GuFang = 90;
				vars.markSyncDirty();
			}
		}
	}

	/**
	 * Returns the count of the stack in the given menu slot. It returns 0 when the entity is not a
	 * Player, when the open menu is not a MenuAccessor, or when the slot holds no stack. An empty
	 * stack also reports a count of 0, so an empty slot satisfies the == 0 checks in execute.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// Reads the slot by index with no bounds check, so an index past the menu's slot list
		// throws instead of returning 0.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
			ItemStack stk = accessor.getSlots().get(sltid).getItem();
			// A null stack falls through to the final return of 0, the same result as a non-player
			// entity.
			if (stk != null)
				return stk.getCount();
		}
		return 0;
	}
}
