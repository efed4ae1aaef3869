/*
 * Runs one step of a timed refining process for a player, advancing only while the player's LianGu
 * flag is set and GuFang equals 229. Each call adds one to lg_ke, and every 30 calls moves
 * LianGuJinDu up by one. Slots 0-7 of the open menu are inputs, slot 9 is the output and slots
 * 10-17 hold gu kept aside. Two scoreboard objectives record whether the player supplied exact
 * ingredient sets while progress was in 20-40 and in 50-70. Missing either window fails the
 * process. At 100, both passes trigger a random roll that either yields the product or returns the
 * kept gu and deals damage.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds no state of its own; all progress lives in the player's attached variables, the level
 * scoreboard and the player's open menu, so it must be called again and again for the same player
 * to move forward.
 */
public class GuroutuanyuanguwanchengProcedure {
	/**
	 * Does nothing for a null entity, or when LianGu is false. The world supplies the generic
	 * damage type holder and the enchantment registry lookups used below. Slot reads fall back to
	 * an empty stack when the entity is not a Player or its open menu is not a MenuAccessor, so
	 * the ingredient checks then fail.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// LianGu is the master switch: every exit path below that ends the process sets it back to
		// false, which stops all further steps.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts only 10 ticks with ambient and particles off. It stays active only
			// while this is called often enough to renew it, and it fades soon after LianGu is
			// cleared.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// Each player-variable write follows the same pattern: read the attachment, store
				// the new value, then call markSyncDirty so the change is flagged for syncing.
				// This counter rises on every call, even when GuFang is not 229, and it is only
				// reset in the branch below.
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Only GuFang 229 selects this recipe. With any other value, only the lg_ke counter
			// above changes here.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 229) {
				// every 30 ticks the refinement progress advances by one
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= 1.5) {
					{
						// lg_ke / 20 >= 1.5 means lg_ke >= 30. Example: after 30 calls lg_ke is
						// 30, 30 / 20 = 1.5, so lg_ke returns to 0 and LianGuJinDu goes up by one;
						// reaching 100 therefore takes 3000 calls.
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// Progress grows by exactly 1 from 0, so the equality test is hit. The three
				// resets run first, so the process ends at 100 whatever follows. If either score
				// below is not 1, it ends with no product, no damage and no message.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						boolean _setval = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					// Both objectives are set to 1 only by the mid-way ingredient checks further
					// down, so this branch needs both windows to have been passed during this run.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// Success chance is 0.4 + liupai_liandao * 0.0005 + LianGuChengGongLv *
						// 0.01. Example: liupai_liandao 200 and LianGuChengGongLv 10 give 0.4 +
						// 0.1 + 0.1 = 0.6; any sum of 1 or more always succeeds, since
						// Math.random() is below 1.
						if (Math.random() < 0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// A single GUROUTUANYUANGU is built fresh; the copy() call does
								// not depend on any slot's contents.
								ItemStack _setstack = new ItemStack((net.minecraft.world.level.ItemLike) VeldeniaModItems.GUROUTUANYUANGU.get()).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item. Without a MenuAccessor menu,
								// no item is placed, yet the stat gain and score reset below still
								// happen.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							// The text is shown only on the server side, in chat rather than the
							// action bar because the overlay flag is false.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("\u70bc\u5236\u6210\u529f")), false);
							{
								// Each success raises liupai_liandao by 8, which feeds back into
								// the chance formula above: 8 * 0.0005 adds 0.004 to the next
								// roll.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							{
								// Both objectives go back to 0 so that the next run has to pass
								// both ingredient windows again. The objective is created as a
								// dummy integer objective if it does not exist yet.
								Entity _ent = entity;
								Scoreboard _sco = _ent.level().getScoreboard();
								Objective _sc = _sco.getObjective("中途加材料1");
								if (_sc == null)
									_sc = _sco.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sc).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sco = _ent.level().getScoreboard();
								Objective _sc = _sco.getObjective("中途加材料2");
								if (_sc == null)
									_sc = _sco.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sc).set(0);
							}
							// On success the gu kept in slots 10-17 are consumed by emptying those
							// slots, unlike the failure path, which first hands them back.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// on failure the kept gu in slots 10-17 are handed back to the player
							if (entity instanceof Player) {
								// Each kept slot from 10 to 17 is copied with its full count and
								// given to the player before the slots are emptied further down.
								// The order matters: clearing first would hand back empty stacks.
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu15 ? _menu15.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								net.neoforged.neoforge.items.ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu18 ? _menu18.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								net.neoforged.neoforge.items.ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu21 ? _menu21.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								net.neoforged.neoforge.items.ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu24 ? _menu24.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								net.neoforged.neoforge.items.ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu27 ? _menu27.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								net.neoforged.neoforge.items.ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu30 ? _menu30.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								net.neoforged.neoforge.items.ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu33 ? _menu33.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								net.neoforged.neoforge.items.ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu36 ? _menu36.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								net.neoforged.neoforge.items.ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Damage equals zhuanshu * 10. Example: zhuanshu 3 deals 30 generic
							// damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float)((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								// hunpo is set to zuida_hunpo minus zhuanshu * 10 rather than
								// reduced from its current value. With zuida_hunpo 100 and
								// zhuanshu 3 it becomes 70, whatever hunpo was before.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("\u70bc\u5236\u5931\u8d25")), false);
							{
								// Resetting both objectives here as well means a failed run leaves
								// no leftover passes for the next run.
								Entity _ent = entity;
								Scoreboard _sco = _ent.level().getScoreboard();
								Objective _sc = _sco.getObjective("中途加材料1");
								if (_sc == null)
									_sc = _sco.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sc).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sco = _ent.level().getScoreboard();
								Objective _sc = _sco.getObjective("中途加材料2");
								if (_sc == null)
									_sc = _sco.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sc).set(0);
							}
						}
					}
				}
				// first mid-way material check, between progress 20 and 40
				if (!(getEntityScore("中途加材料1", entity) == 1)) {
					// The window is inclusive: progress values 20 through 40 accept the first
					// ingredient set. This check runs before the failure test at 40 further down,
					// so a set supplied while progress is exactly 40 still counts.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40) {
						// Requires an exact layout: slots 0-2 empty, slot 3 holding exactly 2
						// XINZANG, slot 4 exactly 2 GUCAIKONGQIAO, and slots 5, 6 and 7 exactly 1
						// each of ROU_BAI_GU, WU_ZU_NIAN and REN_SHOU_ZANG_SHENG_GU. Any extra
						// count or item fails the whole test, and it is simply retried on later
						// calls.
						if ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu53 ? _menu53.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0 && ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu56 ? _menu56.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 1) == 0) && ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu59 ? _menu59.getSlots().get(2).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 2) == 0) && ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu62 ? _menu62.getSlots().get(3).getItem() : ItemStack.EMPTY)
												.getItem() == VeldeniaModItems.XINZANG.get() && getAmountInGUISlot(entity, 3) == 2)
												&& ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu65 ? _menu65.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIKONGQIAO.get()
														&& getAmountInGUISlot(entity, 4) == 2)
						&& ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu68 ? _menu68.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ROU_BAI_GU.get() && getAmountInGUISlot(entity, 5) == 1)
						&& ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu71 ? _menu71.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.WU_ZU_NIAN.get() && getAmountInGUISlot(entity, 6) == 1)
						&& ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu74 ? _menu74.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.REN_SHOU_ZANG_SHENG_GU.get()
								&& getAmountInGUISlot(entity, 7) == 1)) {
							{
								// Setting the first objective to 1 both skips this check on later
								// calls, through the negated guard above, and counts as the first
								// pass at progress 100.
								Entity _ent = entity;
								Scoreboard _sco = _ent.level().getScoreboard();
								Objective _sc = _sco.getObjective("中途加材料1");
								if (_sc == null)
									_sc = _sco.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sc).set(1);
							}
							// enchanted gu are kept aside in slots 13-17 instead of being consumed
							if (((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu78 ? _menu78.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu80 ? _menu80.getSlots().get(3).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu83 ? _menu83.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 3));
									_menu.getSlots().get(13).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu85 ? _menu85.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu87 ? _menu87.getSlots().get(4).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu90 ? _menu90.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 4));
									_menu.getSlots().get(14).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu92 ? _menu92.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu94 ? _menu94.getSlots().get(5).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu97 ? _menu97.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 5));
									_menu.getSlots().get(15).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu99 ? _menu99.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu101 ? _menu101.getSlots().get(6).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu104 ? _menu104.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 6));
									_menu.getSlots().get(16).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu106 ? _menu106.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu108 ? _menu108.getSlots().get(7).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu111 ? _menu111.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 7));
									_menu.getSlots().get(17).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							// Emptying slots 0-7 consumes the ingredients. This must come after
							// the copies above, which read slots 3-7.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(0).set(ItemStack.EMPTY);
								_menu.getSlots().get(1).set(ItemStack.EMPTY);
								_menu.getSlots().get(2).set(ItemStack.EMPTY);
								_menu.getSlots().get(3).set(ItemStack.EMPTY);
								_menu.getSlots().get(4).set(ItemStack.EMPTY);
								_menu.getSlots().get(5).set(ItemStack.EMPTY);
								_menu.getSlots().get(6).set(ItemStack.EMPTY);
								_menu.getSlots().get(7).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// second mid-way material check, between progress 50 and 70
				if (!(getEntityScore("中途加材料2", entity) == 1)) {
					// Second window, inclusive from 50 to 70; as with the first, it runs before
					// the failure test at 70, so progress 70 is still a valid last chance.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
						// Requires slots 0, 1 and 2 to hold exactly 64 GUCAIYUANSHI each and slots
						// 3-7 to be empty. A stack of 63 or a second item type anywhere in 3-7
						// fails the test.
						if ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu122 ? _menu122.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 0) == 64
								&& ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu125 ? _menu125.getSlots().get(1).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& getAmountInGUISlot(entity, 1) == 64)
								&& ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu128 ? _menu128.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& getAmountInGUISlot(entity, 2) == 64)
								&& ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu131 ? _menu131.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
								&& ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu134 ? _menu134.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
								&& ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu137 ? _menu137.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
								&& ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu140 ? _menu140.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
								&& ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu143 ? _menu143.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
							{
								// Marks the second pass. Unlike the first set, nothing from this
								// set is kept aside, so the clear below simply consumes all
								// inputs.
								Entity _ent = entity;
								Scoreboard _sco = _ent.level().getScoreboard();
								Objective _sc = _sco.getObjective("中途加材料2");
								if (_sc == null)
									_sc = _sco.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sc).set(1);
							}
							// All eight input slots are emptied, including those already checked
							// to be empty, and the change is then pushed to the client with
							// broadcastChanges.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(0).set(ItemStack.EMPTY);
								_menu.getSlots().get(1).set(ItemStack.EMPTY);
								_menu.getSlots().get(2).set(ItemStack.EMPTY);
								_menu.getSlots().get(3).set(ItemStack.EMPTY);
								_menu.getSlots().get(4).set(ItemStack.EMPTY);
								_menu.getSlots().get(5).set(ItemStack.EMPTY);
								_menu.getSlots().get(6).set(ItemStack.EMPTY);
								_menu.getSlots().get(7).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// Reaching progress 40 without the first pass ends the process at once. The resets
				// below clear LianGu and progress, so this branch fires only once per run, even
				// though progress would otherwise stay at 40 for 30 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && !(getEntityScore("中途加材料1", entity) == 1)) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float)((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u70bc\u5236\u5931\u8d25")), false);
					// Hands back whatever sits in slots 10-17, copying each stack with its count
					// before emptying the slot. The loop runs only while the open menu is a
					// MenuAccessor.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sco = _ent.level().getScoreboard();
						Objective _sc = _sco.getObjective("中途加材料");
						if (_sc == null)
							_sc = _sco.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sc).set(0);
					}
					{
						// These three resets end the run the same way the progress-100 branch
						// does: progress 0, GuFang 0 and LianGu false.
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						boolean _setval = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// Same failure handling as at 40, applied when the second pass is missing at
				// progress 70. Damage, the hunpo formula, the message, returning slots 10-17 and
				// the resets all match.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !(getEntityScore("中途加材料2", entity) == 1)) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float)((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u70bc\u5236\u5931\u8d25")), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sco = _ent.level().getScoreboard();
						Objective _sc = _sco.getObjective("中途加材料");
						if (_sc == null)
							_sc = _sco.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sco.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _sc).set(0);
					}
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						boolean _setval = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns the holder's value under the named objective, or 0 when the objective does not
	 * exist. Callers therefore treat a missing objective as "not passed".
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		return 0;
	}

	/**
	 * Returns the count of the stack in the given menu slot of the player's open menu. The result
	 * is 0 when the entity is not a Player or the menu is not a MenuAccessor, and the ingredient
	 * checks rely on that 0 for empty slots.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _MenuAccessor) {
			// The slot index is not range-checked here; every caller passes fixed indices from 0
			// to 17.
			ItemStack stack = _MenuAccessor.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
