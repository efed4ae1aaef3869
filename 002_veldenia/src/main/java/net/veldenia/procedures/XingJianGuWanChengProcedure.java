/*
 * Runs a timed crafting process whose state lives in the entity's PLAYER_VARIABLES attachment.
 * While LianGu is set, each call advances the counter lg_ke, and when GuFang equals 34 that
 * counter is turned into progress LianGuJinDu, which then settles the run. While progress is
 * between 50 and 70, exact materials placed in the open mod menu set the 中途加材料 scoreboard score to
 * 1 and move enchanted items into slots 12–17. Reaching 70 without that score fails the run. At
 * 100 with the score at 1, a random roll either places one XING_JIAN_GU or refunds slots 10–17 and
 * deals damage. The private helpers read the score and menu slots, yielding 0 or an empty stack
 * when no matching menu is open.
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
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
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
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds no state of its own; every value it reads or changes lives in the entity's attachment, the
 * world scoreboard or the slots of the player's open menu.
 */
public class XingJianGuWanChengProcedure {
	/**
	 * Returns early for a null entity and does nothing while LianGu is false. Within one call the
	 * steps run in a fixed order: the effect and counter, the progress step, completion at 100,
	 * the mid-run addition check, and the failure check at 70. Each later step sees the changes
	 * made by the earlier ones.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true)) {
			// The effect is applied only on the server, lasts 10 ticks at amplifier 0, and has
			// both boolean flags false. It stays active only while calls keep renewing it within
			// those 10 ticks.
			if (entity instanceof LivingEntity _livingEntity19 && !_livingEntity19.level().isClientSide())
				_livingEntity19.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke += 1;
			(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
			// lg_ke rises for any GuFang value, but the progress step, completion and both failure
			// paths are handled only when GuFang is 34.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 34) {
				// If lg_ke is an integer, the division truncates, so the step needs lg_ke to reach
				// 40 (40/20 = 2 ≥ 1.5). A floating-point lg_ke would need only 30. Each step
				// resets the counter and adds exactly 1 to progress.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= 1.5) {
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1; (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
				}
				// Progress was raised earlier in this same call, so reaching 100 is handled at
				// once. The run state is cleared before the score check. When the score is not 1,
				// the run ends here with the menu untouched, and the later checks in this call see
				// progress 0 and do nothing.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu = false;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
					// getEntityScore yields 0 when the objective does not exist, so only a run
					// that went through the mid-run addition can succeed or fail here.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Example: liupai_liandao 50 and LianGuChengGongLv 5 give 0.8 + 0.1 + 0.05
						// = 0.95. Math.random() returns a value in [0, 1), so any sum of 1 or more
						// always succeeds.
						if (Math.random() < (0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
							// getOrThrow throws if veldenia:ben_ming_gu is not registered. Slot 0
							// is emptied only when its item carries that enchantment at a non-zero
							// level; otherwise it stays.
							if (((getItemInGUISlot(entity, 0)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true) {
								if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
									menu.getSlots().get(0).set(ItemStack.EMPTY);
									player.containerMenu.broadcastChanges();
								}
							}
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player player1 && player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.XING_JIAN_GU.get()).copy();
								_setstack.setCount(1);
								if (menu.getSlots().get(9).getItem().isEmpty())
									menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(player1, _setstack);
								player1.containerMenu.broadcastChanges();
							}
							// The message goes out only on the server side. The success path also
							// adds 2 to liupai_liandao, which raises the next roll's chance by
							// 0.004.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2; (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
							{
								// Creates the 中途加材料 objective if it is missing, then sets this
								// entity's score to 0, so a later run must add the materials again
								// before it can succeed.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, whatever slots 10–17 hold is discarded rather than
							// handed back.
							if (entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								menu.getSlots().get(10).set(ItemStack.EMPTY);
								menu.getSlots().get(11).set(ItemStack.EMPTY);
								menu.getSlots().get(12).set(ItemStack.EMPTY);
								menu.getSlots().get(13).set(ItemStack.EMPTY);
								menu.getSlots().get(14).set(ItemStack.EMPTY);
								menu.getSlots().get(15).set(ItemStack.EMPTY);
								menu.getSlots().get(16).set(ItemStack.EMPTY);
								menu.getSlots().get(17).set(ItemStack.EMPTY);
								player2.containerMenu.broadcastChanges();
							}
						} else {
							// Failure path: each of slots 10–17 is copied with its count and given
							// to the player. This happens before the slots are emptied below,
							// because emptying first would leave only empty stacks to return.
							if (entity instanceof Player _player) {
								ItemStack _setstack = getItemInGUISlot(entity, 10).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = getItemInGUISlot(entity, 11).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = getItemInGUISlot(entity, 12).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = getItemInGUISlot(entity, 13).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = getItemInGUISlot(entity, 14).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = getItemInGUISlot(entity, 15).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = getItemInGUISlot(entity, 16).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = getItemInGUISlot(entity, 17).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Emptying comes after all eight copies have been handed out, so
							// nothing is lost between the refund and the clear.
							if (entity instanceof Player player2 && player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								menu.getSlots().get(10).set(ItemStack.EMPTY);
								menu.getSlots().get(11).set(ItemStack.EMPTY);
								menu.getSlots().get(12).set(ItemStack.EMPTY);
								menu.getSlots().get(13).set(ItemStack.EMPTY);
								menu.getSlots().get(14).set(ItemStack.EMPTY);
								menu.getSlots().get(15).set(ItemStack.EMPTY);
								menu.getSlots().get(16).set(ItemStack.EMPTY);
								menu.getSlots().get(17).set(ItemStack.EMPTY);
								player2.containerMenu.broadcastChanges();
							}
							// The damage and the soul value both use zhuanshu. For example,
							// zhuanshu 3 deals 30 generic damage and sets hunpo to zuida_hunpo −
							// 30. hunpo is overwritten rather than reduced, so repeated failures
							// do not stack.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10; (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// Resets the score to 0 on failure as well, so the next run must
								// add the materials again.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// The progress window includes both ends, 50 through 70, and the counts must match
				// exactly. For example, 51 GUCAIYUANSHI in slot 3 or 9 quartz blocks in slot 4 do
				// not qualify. With no mod menu open, the helpers return an empty stack and 0, so
				// the check fails.
				if (!(getEntityScore("中途加材料", entity) == 1) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) && (getItemInGUISlot(entity, 3)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 3) == 50
						&& (getItemInGUISlot(entity, 4)).getItem() == Blocks.QUARTZ_BLOCK.asItem() && getAmountInGUISlot(entity, 4) == 10)) {
					{
						// The score is set to 1 before anything moves. This also stops the failure
						// check at 70 from firing later in this same call, so adding the materials
						// exactly at progress 70 still counts.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Slots 2 to 7 map one-to-one onto slots 12 to 17. An item moves only if it
					// carries ben_ming_gu or lian_gu_shi_bao_liu at a non-zero level, and it
					// overwrites whatever the target slot held. Each lookup throws if the
					// enchantment is not registered.
					if (((getItemInGUISlot(entity, 2)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| ((getItemInGUISlot(entity, 2)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = getItemInGUISlot(entity, 2).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 2));
							menu.getSlots().get(12).set(_setstack);
							menu.getSlots().get(2).set(ItemStack.EMPTY);
							player.containerMenu.broadcastChanges();
						}
					}
					// Slot 3 passed the material check above, so a copy made here carries its full
					// 50 items into slot 13.
					if (((getItemInGUISlot(entity, 3)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| ((getItemInGUISlot(entity, 3)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
						if (entity instanceof Player player1 && player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = getItemInGUISlot(entity, 3).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							menu.getSlots().get(13).set(_setstack);
							player1.containerMenu.broadcastChanges();
						}
					}
					// Slot 4 likewise carries its 10 quartz blocks into slot 14 when it has either
					// enchantment.
					if (((getItemInGUISlot(entity, 4)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| ((getItemInGUISlot(entity, 4)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
						if (entity instanceof Player player3 && player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = getItemInGUISlot(entity, 4).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							menu.getSlots().get(14).set(_setstack);
							player3.containerMenu.broadcastChanges();
						}
					}
					if (((getItemInGUISlot(entity, 5)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| ((getItemInGUISlot(entity, 5)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
						if (entity instanceof Player player4 && player4.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = getItemInGUISlot(entity, 5).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							menu.getSlots().get(15).set(_setstack);
							menu.getSlots().get(5).set(ItemStack.EMPTY);
							player4.containerMenu.broadcastChanges();
						}
					}
					if (((getItemInGUISlot(entity, 6)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| ((getItemInGUISlot(entity, 6)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
						if (entity instanceof Player player5 && player5.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = getItemInGUISlot(entity, 6).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							menu.getSlots().get(16).set(_setstack);
							menu.getSlots().get(6).set(ItemStack.EMPTY);
							player5.containerMenu.broadcastChanges();
						}
					}
					if (((getItemInGUISlot(entity, 7)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
							|| ((getItemInGUISlot(entity, 7)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
						if (entity instanceof Player player6 && player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = getItemInGUISlot(entity, 7).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							menu.getSlots().get(17).set(_setstack);
							menu.getSlots().get(7).set(ItemStack.EMPTY);
							player6.containerMenu.broadcastChanges();
						}
					}
					// Slots 3 and 4 are cleared only after the copies above, because those copies
					// read them. Slots 2, 5, 6 and 7 are emptied above only when moved.
					if (entity instanceof Player player7 && player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						menu.getSlots().get(3).set(ItemStack.EMPTY);
						menu.getSlots().get(4).set(ItemStack.EMPTY);
						player7.containerMenu.broadcastChanges();
					}
				}
				// Example: the player reaches progress 70 with no materials added, so the score is
				// still 0. The run fails with the same damage and hunpo change as a failed roll,
				// its materials are refunded, and its state is cleared. Progress steps by exactly
				// 1, so 70 cannot be skipped.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !(getEntityScore("中途加材料", entity) == 1)) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10; (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// The refund here is the same as the failure branch at 100, written as a loop.
					// In slot order 10 to 17, each stack is copied, given to the player, and then
					// its slot is emptied.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Resets the score, so a new run starts without the mid-run addition
						// recorded.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang = 0;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu = false;
					(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).markSyncDirty();
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist. Otherwise getOrCreatePlayerScore reads the
	 * entry for the entity's scoreboard name, creating one if absent, so a read can add an entry
	 * to the scoreboard.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the live stack, not a copy, when the entity is a player whose open menu is a
	 * VeldeniaModMenus.MenuAccessor. In every other case it returns ItemStack.EMPTY, whose
	 * enchantment levels and count read as 0.
	 */
	private static ItemStack getItemInGUISlot(Entity entity, int sltid) {
		return entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(sltid).getItem() : ItemStack.EMPTY;
	}

	/**
	 * Follows the same menu check as getItemInGUISlot. It returns the slot stack's count, or 0
	 * when the stack is null or no matching menu is open.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			return stack != null ? stack.getCount() : 0;
		}
		return 0;
	}
}
