/*
 * Starts a run of the LianGu process from a menu that exposes its slots. When no run is active
 * (LianGu false), it checks that slot 8 holds LING_HU_GU_GU_FANG, slot 0 exactly one HU_YAO_GU,
 * slots 1 and 2 exactly 64 cherry logs and 64 sweet berries, and slots 3 to 7 are empty. It then
 * consumes the inputs, zeroes the "中途加材料" score, resets the run counters, sets GuFang to 265 and
 * applies the LGKE effect. LingHuGuGuFang3Procedure below reads GuFang 265, that score and these
 * counters to advance the run while LianGu is true.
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
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class LingHuGuGuFang2Procedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Every slot read falls back to ItemStack.EMPTY when the entity isn't a player with a
		// MenuAccessor menu. Slot 8 must match a real item, so the whole test fails in that case.
		// For slots 3 to 7, an empty stack reports the air item and count 0, so each pair of
		// checks means "slot is empty". Counts must match exactly: 63 logs or a second HU_YAO_GU
		// fails the test.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
				&& (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.LING_HU_GU_GU_FANG.get()
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.HU_YAO_GU.get() && (getAmountInGUISlot(entity, 0)) == 1)
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.CHERRY_LOG.asItem() && (getAmountInGUISlot(entity, 1)) == 64)
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == Items.SWEET_BERRIES && (getAmountInGUISlot(entity, 2)) == 64)
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 3)) == 0)
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 4)) == 0)
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 5)) == 0)
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 6)) == 0)
				&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && (getAmountInGUISlot(entity, 7)) == 0)) {
			// slot 0 is only consumed when it isn't bound by ben_ming_gu
			if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) == 0) {
				// This is reached only when slot 0's item has ben_ming_gu at level 0.
				// lookupOrThrow and getOrThrow throw if that enchantment isn't registered, so it
				// must exist for the call to complete.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(0).set(ItemStack.EMPTY);
					// broadcastChanges sends the changed slot to the menu's listeners so the
					// client stops showing the consumed item.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slots 1 to 7 are cleared, but slot 8 is left alone, so the LING_HU_GU_GU_FANG item
			// stays for later runs. Slots 3 to 7 were already checked as empty and are cleared
			// anyway.
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				_menu.getSlots().get(1).set(ItemStack.EMPTY);
				_menu.getSlots().get(2).set(ItemStack.EMPTY);
				_menu.getSlots().get(3).set(ItemStack.EMPTY);
				_menu.getSlots().get(4).set(ItemStack.EMPTY);
				_menu.getSlots().get(5).set(ItemStack.EMPTY);
				_menu.getSlots().get(6).set(ItemStack.EMPTY);
				_menu.getSlots().get(7).set(ItemStack.EMPTY);
				_player.containerMenu.broadcastChanges();
			}
			{
				// The objective is created on demand as a dummy integer objective. This entity's
				// score is then set to 0, so a mid-run addition from an earlier run does not carry
				// into the new one.
				Scoreboard _sc = (entity).level().getScoreboard();
				Objective _so = _sc.getObjective("中途加材料");
				if (_so == null) {
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				ScoreAccess _pt = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(((entity)).getScoreboardName()), _so);
				_pt.set(0);
			}
			{
				// LianGuJinDu is the progress value and lg_ke the step counter that
				// LingHuGuGuFang3Procedure advances; both start each run at 0.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// 265 is the value LingHuGuGuFang3Procedure compares GuFang against to apply this
				// recipe's progress rules.
				_vars.GuFang = 265.0;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side: 2 ticks at amplifier 1, with the
			// ambient and visible flags false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in menu slot sltid. It returns 0 when the entity is not a player
	 * with a MenuAccessor menu, and an empty slot also gives 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			var itemstack = _menu.getSlots().get(sltid).getItem();
			if (itemstack != null)
				return itemstack.getCount();
		}
		return 0;
	}
}
