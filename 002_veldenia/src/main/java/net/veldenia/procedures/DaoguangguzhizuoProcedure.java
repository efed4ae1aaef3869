/*
 * Checks a custom menu for one exact layout and, when it matches for a player whose LianGu flag is
 * off, clears the inputs and resets several player values. The layout is a DAOGUANGGUGUFANG item
 * in slot 8, a netherite ingot and two mod items singly in slots 0-2, and slots 3-7 empty. Every
 * slot read goes through the player's open containerMenu cast to VeldeniaModMenus.MenuAccessor,
 * and getAmountInGUISlot supplies stack counts the same way. Before slots 0-7 are cleared, any
 * input with the ben_ming_gu or lian_gu_shi_bao_liu enchantment is copied into slot i + 10, and
 * whatever was in that slot is handed back to the player's inventory. The reset then zeroes a
 * scoreboard score for the entity, sets LianGuJinDu and lg_ke to 0 and GuFang to 128, and applies
 * a short LGKE effect on the server.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static methods and no fields, so calls share no state except the entity's attachment
 * data and its open menu.
 */
public class DaoguangguzhizuoProcedure {
	/**
	 * Does nothing unless entity is a Player whose open container is a
	 * VeldeniaModMenus.MenuAccessor; any other entity or menu reads every slot as
	 * ItemStack.EMPTY, so the slot 8 test fails.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returning here keeps the getData call in the gate below from running on a null entity.
		if (entity == null)
			return;
		// All clauses must hold. Slots 0-2 must each hold exactly one of the named items, so a
		// stack of 2 ingots fails the == 1 count test. Slots 3-7 must read as air with count 0,
		// which is how an empty stack reports itself. Slot 8 needs DAOGUANGGUGUFANG at any count.
		// Because && short-circuits, a player whose LianGu is already true skips every slot read.
		if ((!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && (entity instanceof Player _plr
				? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor ? _accessor.getSlots().get(8).getItem() : ItemStack.EMPTY
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.DAOGUANGGUGUFANG.get()
				&& (entity instanceof Player _plr1 ? _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor ? _accessor.getSlots().get(0).getItem() : ItemStack.EMPTY
						: ItemStack.EMPTY).getItem() == Items.NETHERITE_INGOT
				&& (getAmountInGUISlot(entity, 0) == 1
						&& ((entity instanceof Player _plr2 ? _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor ? _accessor.getSlots().get(1).getItem() : ItemStack.EMPTY
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_YUAN_CI_JING_YUAN.get() && getAmountInGUISlot(entity, 1) == 1))
				&& (((entity instanceof Player _plr3 ? _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor ? _accessor.getSlots().get(2).getItem() : ItemStack.EMPTY
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_YUE_BAI_HONG_JIN.get() && getAmountInGUISlot(entity, 2) == 1)
						&& ((entity instanceof Player _plr4 ? _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor ? _accessor.getSlots().get(3).getItem() : ItemStack.EMPTY
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
						&& ((entity instanceof Player _plr5 ? _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor ? _accessor.getSlots().get(4).getItem() : ItemStack.EMPTY
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
						&& ((entity instanceof Player _plr6 ? _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor ? _accessor.getSlots().get(5).getItem() : ItemStack.EMPTY
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
						&& ((entity instanceof Player _plr7 ? _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor ? _accessor.getSlots().get(6).getItem() : ItemStack.EMPTY
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
						&& ((entity instanceof Player _plr8 ? _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor ? _accessor.getSlots().get(7).getItem() : ItemStack.EMPTY
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)))) {
			// Keeps slot 0 when either named enchantment has a nonzero level; the "? 1 : 0) == 1"
			// form amounts to level != 0. lookupOrThrow and getOrThrow throw if the registry or
			// key is absent. The trailing pattern match binds _player and _menu for the body.
			if ((((entity instanceof Player _plr9 ? _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor ? _accessor.getSlots().get(0).getItem() : ItemStack.EMPTY
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plr10 ? _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor ? _accessor.getSlots().get(0).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))
					&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				// The copy is taken before slots 0-7 are cleared further down, so the kept stack
				// outlives that clear.
				ItemStack _stktoset = (entity instanceof Player _plr11
						? _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor ? _accessor.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.copy();
				// Re-reads the count from the slot. Since the gate demands exactly 1 in slot 0,
				// the copy holds 1 item.
				_stktoset.setCount(getAmountInGUISlot(entity, 0));
				// The current occupant of slot 10 goes back to the player's inventory before the
				// slot is overwritten, so it is not deleted. An empty slot hands back an empty
				// copy.
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
				// Input slot i lands in slot i + 10, so slot 0 maps to slot 10.
				_menu.getSlots().get(10).set(_stktoset);
				// Pushes the changed slots to the client at once rather than waiting for a later
				// sync.
				_player.containerMenu.broadcastChanges();
			}
			// Same keep-and-move step, from slot 1 into slot 11. Each block is tested on its own,
			// so any mix of slots 0-7 may be kept.
			if ((((entity instanceof Player _plr12 ? _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor ? _accessor.getSlots().get(1).getItem() : ItemStack.EMPTY
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plr13 ? _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor ? _accessor.getSlots().get(1).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))
					&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				ItemStack _stktoset = (entity instanceof Player _plr14
						? _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor ? _accessor.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.copy();
				_stktoset.setCount(getAmountInGUISlot(entity, 1));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
				_menu.getSlots().get(11).set(_stktoset);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 2 into slot 12, in the same order: return the old output, then set the copy.
			if ((((entity instanceof Player _plr15 ? _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor ? _accessor.getSlots().get(2).getItem() : ItemStack.EMPTY
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plr16 ? _plr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor ? _accessor.getSlots().get(2).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))
					&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				ItemStack _stktoset = (entity instanceof Player _plr17
						? _plr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor ? _accessor.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.copy();
				_stktoset.setCount(getAmountInGUISlot(entity, 2));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
				_menu.getSlots().get(12).set(_stktoset);
				_player.containerMenu.broadcastChanges();
			}
			// Slot 3 into slot 13. The blocks for slots 4-7 repeat this and target slots 14-17.
			if ((((entity instanceof Player _plr18 ? _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor ? _accessor.getSlots().get(3).getItem() : ItemStack.EMPTY
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plr19 ? _plr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor ? _accessor.getSlots().get(3).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))
					&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				ItemStack _stktoset = (entity instanceof Player _plr20
						? _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor ? _accessor.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.copy();
				_stktoset.setCount(getAmountInGUISlot(entity, 3));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
				_menu.getSlots().get(13).set(_stktoset);
				_player.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plr21 ? _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor ? _accessor.getSlots().get(4).getItem() : ItemStack.EMPTY
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plr22 ? _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor ? _accessor.getSlots().get(4).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))
					&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				ItemStack _stktoset = (entity instanceof Player _plr23
						? _plr23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor ? _accessor.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.copy();
				_stktoset.setCount(getAmountInGUISlot(entity, 4));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
				_menu.getSlots().get(14).set(_stktoset);
				_player.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plr24 ? _plr24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor ? _accessor.getSlots().get(5).getItem() : ItemStack.EMPTY
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plr25 ? _plr25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor ? _accessor.getSlots().get(5).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))
					&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				ItemStack _stktoset = (entity instanceof Player _plr26
						? _plr26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor ? _accessor.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.copy();
				_stktoset.setCount(getAmountInGUISlot(entity, 5));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
				_menu.getSlots().get(15).set(_stktoset);
				_player.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plr27 ? _plr27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor ? _accessor.getSlots().get(6).getItem() : ItemStack.EMPTY
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plr28 ? _plr28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor ? _accessor.getSlots().get(6).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))
					&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				ItemStack _stktoset = (entity instanceof Player _plr29
						? _plr29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor ? _accessor.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.copy();
				_stktoset.setCount(getAmountInGUISlot(entity, 6));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
				_menu.getSlots().get(16).set(_stktoset);
				_player.containerMenu.broadcastChanges();
			}
			if ((((entity instanceof Player _plr30 ? _plr30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor ? _accessor.getSlots().get(7).getItem() : ItemStack.EMPTY
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1
					|| (((entity instanceof Player _plr31 ? _plr31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor ? _accessor.getSlots().get(7).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
									? 1
									: 0) == 1))
					&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)) {
				ItemStack _stktoset = (entity instanceof Player _plr32
						? _plr32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _accessor ? _accessor.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.copy();
				_stktoset.setCount(getAmountInGUISlot(entity, 7));
				_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
				_menu.getSlots().get(17).set(_stktoset);
				_player.containerMenu.broadcastChanges();
			}
			// Must run after the copies above, which read these slots; clearing first would leave
			// only empty stacks to keep. Only slots 0-7 are cleared here, so slot 8 keeps its
			// contents.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				// Each slot is set to ItemStack.EMPTY rather than shrunk, so the whole stack goes
				// whatever its count.
				_menu.getSlots().get(0).set(ItemStack.EMPTY);
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast covers all eight clears.
				_player.containerMenu.broadcastChanges();
			}
			{
				// The braces scope _ent, _sc and _so to this block.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// Looks the objective up by its fixed name. It is created only when missing, so
				// repeated runs reuse a single objective.
				Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
				if (_so == null) {
					// Created as a dummy objective rendered as an integer, with display
					// auto-update on and no custom number format.
					_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score is keyed by the entity's scoreboard name alone and is set to 0, not
				// removed.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			// Progress values are reset here. markSyncDirty follows each field write on the same
			// attachment.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// GuFang is set to 128, unlike the two fields above, which go to 0.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 128;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// Reaching this point requires a Player, since the slot 8 test fails otherwise, and
			// every Player is a LivingEntity.
			if (entity instanceof LivingEntity _livEnt) {
				// Added only on the server. The effect lasts 2 ticks with amplifier 1 (level II),
				// is not ambient and shows no particles.
				if (!_livEnt.level().isClientSide())
					_livEnt.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open menu. A non-player, or a
	 * menu that is not a MenuAccessor, gives 0. An empty stack also gives 0, which is how execute
	 * tests slots 3-7 for emptiness. An sltid outside the slot list throws from get.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// An empty stack passes this null check and returns 0 from getCount.
			if (stack != null)
				return stack.getCount();
		}
		// Fallback for non-player entities and for menus that are not a MenuAccessor.
		return 0;
	}
}
