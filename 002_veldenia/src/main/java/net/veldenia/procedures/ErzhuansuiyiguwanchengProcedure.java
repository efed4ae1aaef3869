/*
 * Advances a staged crafting run kept in the entity's PLAYER_VARIABLES attachment, so one call to
 * execute moves it forward by one step and a run finishes only after many calls. While LianGu is
 * set and GuFang is 269, lg_ke counts calls and rolls over into LianGuJinDu. That progress value
 * picks what happens: from 50 to 70 the open menu's slots 3 to 7 are checked for an exact set of
 * materials, at 70 a run whose 中途加材料 score is not 1 fails, and at 100 a run with score 1 rolls for
 * success. The branches write scores of 1 or 0 to the objective named by the escaped literal, and
 * the two private helpers read scores and the stack counts of menu slots. Success puts the product
 * in slot 9, while failure hurts the entity and hands back what was kept in slots 10 to 17.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members and no state of its own; everything read or changed lives in the
 * entity's PLAYER_VARIABLES data, the level's scoreboard and the player's open menu.
 */
public class ErzhuansuiyiguwanchengProcedure {
	/**
	 * Returns at once for a null entity and does nothing while LianGu is false. Slot reads and
	 * writes only take effect when the entity is a Player whose containerMenu is a
	 * VeldeniaModMenus.MenuAccessor; otherwise reads see ItemStack.EMPTY and a count of 0, while
	 * variable updates, damage and score writes still run.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks at amplifier 0, is not ambient and shows no particles, and
			// is only added on the logical server; it is added again on every call while LianGu is
			// set.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke rises by 1 on every call while LianGu is set, even when GuFang is not 269,
				// and only the rollover below sets it back.
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Only the GuFang value 269 is handled; any other value leaves everything but lg_ke
			// untouched.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 269) {
				// lg_ke / 20 >= 1.5 means lg_ke >= 30, so LianGuJinDu gains 1 once every 30 calls:
				// lg_ke counts 1, 2, ..., 30, then drops to 0 as progress goes up. From 0,
				// progress reaches 50 after 1500 calls and 100 after 3000.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= 1.5) {
					{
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
				// Exact equality works because this method only moves LianGuJinDu in steps of 1
				// from 0. Clearing it, GuFang and LianGu first ends the run whatever the outcome,
				// and with LianGuJinDu back at 0 the window and penalty checks further down in
				// this same call do not fire.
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
					// The roll only happens when the 中途加材料 score is 1; with any other score
					// nothing more happens at 100, since the run state was already cleared above.
					if (getEntityScore("中途加材料", entity) == 1) {
						// The success chance is 0.8 plus 0.002 per point of liupai_liandao plus
						// 0.01 per point of LianGuChengGongLv. With liupai_liandao 10 and
						// LianGuChengGongLv 5 it is 0.8 + 0.02 + 0.05 = 0.87; once the sum reaches
						// 1, as with liupai_liandao 100 and LianGuChengGongLv 0, the roll always
						// succeeds because Math.random() stays below 1.
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// On success, a stack in slot 0 that carries the veldenia:ben_ming_gu
							// enchantment at any level is removed. getOrThrow throws if that
							// enchantment key is missing from the registry, and the same holds for
							// every enchantment lookup below.
							if ((((entity instanceof Player _plr133 && _plr133.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu134) ? _menu134.getSlots().get(0).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(0).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player139 && _player139.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu140) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack142 = (new ItemStack(VeldeniaModItems.ERZHANSUIJIGU.get())).copy();
								_setstack142.setCount(1);
								if (_menu140.getSlots().get(9).getItem().isEmpty())
									_menu140.getSlots().get(9).set(_setstack142);
								else
									ItemHandlerHelper.giveItemToPlayer(_player139, _setstack142);
								_player139.containerMenu.broadcastChanges();
							}
							// false sends the message to chat rather than the action bar, and it
							// is only sent on the logical server.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success raises liupai_liandao by 2, which adds 0.004 to the
								// chance of the next roll.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							{
								// Sets this entity's score to 0 in the objective named by the
								// escaped literal, first creating it as a dummy integer objective
								// if the scoreboard has none by that name; the same block recurs
								// on each path that ends a run.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the stacks in slots 10 to 17 are cleared without being
							// given back, unlike on the failure path below.
							if (entity instanceof Player _player162 && _player162.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu163) {
								_menu163.getSlots().get(10).set(ItemStack.EMPTY);
								_menu163.getSlots().get(11).set(ItemStack.EMPTY);
								_menu163.getSlots().get(12).set(ItemStack.EMPTY);
								_menu163.getSlots().get(13).set(ItemStack.EMPTY);
								_menu163.getSlots().get(14).set(ItemStack.EMPTY);
								_menu163.getSlots().get(15).set(ItemStack.EMPTY);
								_menu163.getSlots().get(16).set(ItemStack.EMPTY);
								_menu163.getSlots().get(17).set(ItemStack.EMPTY);
								_player162.containerMenu.broadcastChanges();
							}
						} else {
							// On failure each of slots 10 to 17 is copied and handed to the
							// player, going into the inventory or dropped at the player when it
							// does not fit. The count comes from getAmountInGUISlot on the same
							// slot, so each copy matches its source stack.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _plr249 && _plr249.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu250)
										? _menu250.getSlots().get(10).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _plr259 && _plr259.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu260)
										? _menu260.getSlots().get(11).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _plr268 && _plr268.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu269)
										? _menu269.getSlots().get(12).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _plr277 && _plr277.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu278)
										? _menu278.getSlots().get(13).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _plr286 && _plr286.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu287)
										? _menu287.getSlots().get(14).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _plr295 && _plr295.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu296)
										? _menu296.getSlots().get(15).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _plr304 && _plr304.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu305)
										? _menu305.getSlots().get(16).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _plr313 && _plr313.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu314)
										? _menu314.getSlots().get(17).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are cleared only after all eight copies are handed out, so
							// every read above still sees the original stacks.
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
							// Generic damage equal to zhuanshu * 10: with zhuanshu 3 the entity
							// takes 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								// hunpo is set to zuida_hunpo minus zhuanshu * 10, not reduced
								// from its current value, so zuida_hunpo 100 and zhuanshu 3 leave
								// hunpo at 70 whatever it held before.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// With the score back at 0, the next run must pass the material
								// check again before it can reach the roll.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// The score is read again here, so once the materials are accepted on one call,
				// later calls skip this block and the slots are not taken a second time.
				if (getEntityScore("中途加材料", entity) != 1) {
					// The window covers LianGuJinDu 50 through 70 inclusive. At 30 calls per step
					// that is 20 * 30 = 600 calls for values 50 to 69, plus the single call that
					// reaches 70, because this block runs before the penalty check below in the
					// same call.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
						// Amounts must match exactly: 64 GUCAIYUANSHI in slot 3, one paper in slot
						// 4, one LIU_SHEN_CAO in slot 5, and slots 6 and 7 empty (air with count 0).
						// More or fewer of any of them is rejected.
						if (((((((entity instanceof Player _plr407 && _plr407.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu408)
								? _menu408.getSlots().get(3).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 3) == 64)
								&& ((((entity instanceof Player _plr416 && _plr416.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu417)
										? _menu417.getSlots().get(4).getItem()
										: ItemStack.EMPTY)).getItem() == Items.PAPER && getAmountInGUISlot(entity, 4) == 1))
								&& ((((entity instanceof Player _plr425 && _plr425.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu426)
										? _menu426.getSlots().get(5).getItem()
										: ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.LIU_SHEN_CAO.get().asItem() && getAmountInGUISlot(entity, 5) == 1))
								&& ((((entity instanceof Player _plr434 && _plr434.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu435)
										? _menu435.getSlots().get(6).getItem()
										: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0
								&& (((entity instanceof Player _plr434 && _plr434.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu435)
										? _menu435.getSlots().get(7).getItem()
										: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
							{
								// Score 1 marks the materials as accepted; it lets the roll at 100
								// happen and stops the penalty at 70.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null)
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							// Slots 2 to 7 are each checked for the ben_ming_gu or the
							// lian_gu_shi_bao_liu enchantment. A stack that carries either is
							// copied into the slot ten higher (2 to 12, 3 to 13, and so on),
							// replacing what that slot held, so it is still there after the
							// clearing below and can come back on a failure.
							if ((((entity instanceof Player _plr446 && _plr446.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu447)
									? _menu447.getSlots().get(2).getItem()
									: ItemStack.EMPTY))
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									|| (((entity instanceof Player _plr456 && _plr456.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu457)
											? _menu457.getSlots().get(2).getItem()
											: ItemStack.EMPTY))
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (((entity instanceof Player _plr467 && _plr467.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu468)
											? _menu468.getSlots().get(2).getItem()
											: ItemStack.EMPTY)).copy();
									// The count comes from getAmountInGUISlot on the same slot, so
									// the copy carries the whole stack.
									_setstack.setCount(getAmountInGUISlot(entity, 2));
									_menu.getSlots().get(12).set(_setstack);
									_menu.getSlots().get(2).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							if ((((entity instanceof Player _plr482 && _plr482.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu483)
									? _menu483.getSlots().get(3).getItem()
									: ItemStack.EMPTY))
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									|| (((entity instanceof Player _plr492 && _plr492.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu493)
											? _menu493.getSlots().get(3).getItem()
											: ItemStack.EMPTY))
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (((entity instanceof Player _plr503 && _plr503.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu504)
											? _menu504.getSlots().get(3).getItem()
											: ItemStack.EMPTY)).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 3));
									// Slot 3 is not emptied here; the block after these checks
									// empties slots 3 to 7 together.
									_menu.getSlots().get(13).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if ((((entity instanceof Player _plr518 && _plr518.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu519)
									? _menu519.getSlots().get(4).getItem()
									: ItemStack.EMPTY))
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									|| (((entity instanceof Player _plr528 && _plr528.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu529)
											? _menu529.getSlots().get(4).getItem()
											: ItemStack.EMPTY))
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (((entity instanceof Player _plr539 && _plr539.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu540)
											? _menu540.getSlots().get(4).getItem()
											: ItemStack.EMPTY)).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 4));
									_menu.getSlots().get(14).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if ((((entity instanceof Player _plr554 && _plr554.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu555)
									? _menu555.getSlots().get(5).getItem()
									: ItemStack.EMPTY))
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									|| (((entity instanceof Player _plr564 && _plr564.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu565)
											? _menu565.getSlots().get(5).getItem()
											: ItemStack.EMPTY))
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (((entity instanceof Player _plr575 && _plr575.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu576)
											? _menu576.getSlots().get(5).getItem()
											: ItemStack.EMPTY)).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 5));
									_menu.getSlots().get(15).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if ((((entity instanceof Player _plr590 && _plr590.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu591)
									? _menu591.getSlots().get(6).getItem()
									: ItemStack.EMPTY))
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									|| (((entity instanceof Player _plr600 && _plr600.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu601)
											? _menu601.getSlots().get(6).getItem()
											: ItemStack.EMPTY))
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (((entity instanceof Player _plr611 && _plr611.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu612)
											? _menu612.getSlots().get(6).getItem()
											: ItemStack.EMPTY)).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 6));
									_menu.getSlots().get(16).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if ((((entity instanceof Player _plr626 && _plr626.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu627)
									? _menu627.getSlots().get(7).getItem()
									: ItemStack.EMPTY))
									.getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									|| (((entity instanceof Player _plr636 && _plr636.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu637)
											? _menu637.getSlots().get(7).getItem()
											: ItemStack.EMPTY))
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (((entity instanceof Player _plr647 && _plr647.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu648)
											? _menu648.getSlots().get(7).getItem()
											: ItemStack.EMPTY)).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 7));
									_menu.getSlots().get(17).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							// Slots 3 to 7 are emptied whether or not anything was kept above.
							// Slot 2 is emptied above only when it was kept.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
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
				// Fires on the first call at which LianGuJinDu is exactly 70 while the score is
				// not 1; progress goes back to 0 below, so it fires once per run.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// This is the same penalty as a failed roll, and likewise the stacks kept
					// in slots 10 to 17 go back to the player.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// This loop copies each stack with its own count and clears each slot just
					// after handing its stack out, which leaves the same result as the clearing
					// after the handouts on the failed roll.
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
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null)
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing LianGuJinDu, GuFang and LianGu ends the run as at 100, so later
						// calls stop at the LianGu check until LianGu is set again.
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
	 * Returns the entity's score in the named objective, or 0 when no objective has that name.
	 * When the objective exists, getOrCreatePlayerScore adds an entry for the entity's scoreboard
	 * name if there is none, so even a read can change the scoreboard.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack count in slot sltid of the player's open menu, or 0 when the entity is not
	 * a Player or the menu is not a MenuAccessor. An empty slot also reads 0, which is why the
	 * material check can require a count of 0 for slots 6 and 7.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}
