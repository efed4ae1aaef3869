/*
 * Runs one step of a timed crafting run for an entity whose LianGu flag is true and whose GuFang
 * is 164, so it does its work across repeated calls. Each call raises the lg_ke counter in the
 * entity's attached variables, every 30 calls become one point of LianGuJinDu progress, and
 * progress decides what happens next. While progress is between 50 and 70, an exact set of
 * materials in the open menu's slots 3-7 sets a per-entity scoreboard flag to 1. Without that flag
 * the run fails at 70; with it the run reaches 100 and rolls for success or failure. State lives
 * in two places, the attached player variables and the scoreboard objective, and every end of a
 * run resets both.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Has only static members and keeps no fields, so every value carried between calls lives in the
 * entity's attached variables or on the scoreboard.
 */
public class ErzhuanshexinguwanchengProcedure {
	/**
	 * Returns at once for a null entity. Slot work also needs a Player whose open containerMenu
	 * implements MenuAccessor; for any other entity slot reads give ItemStack.EMPTY and slot
	 * writes are skipped, while the counters, progress and scoreboard still change.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// While LianGu is false the call does nothing at all. The completion at 100 and the forced
		// end at 70 both set it false, and that stops all further counting.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == true) {
			// The effect is applied again on every call with a 10-tick duration, amplifier 0, and
			// the ambient and particle flags off. It therefore lasts only while calls keep coming
			// and runs out about 10 ticks after they stop.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke is raised before the threshold test below. With lg_ke starting at 0, the
				// 30th call brings it to 30, 30 / 20 = 1.5 passes, and it goes back to 0. One
				// progress point therefore costs 30 calls, and a full run from 0 to 100 costs
				// 3000.
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1);
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Only GuFang 164 is handled. For any other value lg_ke still rises on every call
			// above, but it is never reset here and progress never moves.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 164) {
				// Comparing the quotient with 1.5 is the same as lg_ke >= 30. A value already
				// above 30 also passes and is reset at once.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20) >= 1.5) {
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						// Progress rises by exactly 1 per threshold, so as it climbs from 0 the
						// exact tests for 70 and 100 below are each met once.
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1);
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// Progress 100 ends the run: progress, GuFang and LianGu are cleared before the
				// outcome is decided. Progress is now 0, so the window test and the progress-70
				// test later in this same call both stay false.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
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
					// The outcome roll happens only when the scoreboard flag was set to 1 during
					// the 50-70 window. When the flag is anything else, the run just ends, with no
					// item given and no penalty.
					if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u6599", entity) == 1) {
						// Math.random() returns a value in [0, 1), so the chance of success equals
						// the sum, and a sum of 1 or more always succeeds. Example: liupai_liandao
						// 25 and LianGuChengGongLv 5 give 0.8 + 0.05 + 0.05 = 0.9, a 90% chance;
						// liupai_liandao 100 alone reaches 1.0.
						if (Math.random() < 0.8 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.002 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
							// When the stack in slot 0 carries veldenia:ben_ming_gu at any
							// non-zero level, a success also empties slot 0. getOrThrow throws if
							// that enchantment key is missing from the registry.
							if ((((entity instanceof Player _plrSlotRet ? (_plrSlotRet.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _slotAccess ? _slotAccess.getSlots().get(0).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true) {
								if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mwcSlot) {
									_mwcSlot.getSlots().get(0).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mwcSlot) {
								{
									// Exactly one ERZHUANSHEXINGU is produced per success, built
									// new each time.
									ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANSHEXINGU.get()).copy();
									_setstack.setCount(1);
									// giveItemToPlayer puts the item into the inventory and drops
									// whatever does not fit, so the item still reaches the player
									// when slot 9 is taken.
									if (_mwcSlot.getSlots().get(9).getItem().isEmpty())
										_mwcSlot.getSlots().get(9).set(_setstack);
									else
										ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								// broadcastChanges sends the slot edits to the client. Each block
								// here that edits menu slots ends with this call.
								_player.containerMenu.broadcastChanges();
							}
							// The message goes to chat, because the overlay argument is false, and
							// it is sent only when the level is not client-side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 2 to liupai_liandao, which raises the chance
								// of later successes by 2 × 0.002 = 0.004.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 2);
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							{
								// The flag goes back to 0, so the next run must supply its mid-run
								// materials again. If the objective is missing, it is created on
								// demand as a dummy integer objective whose display text is its
								// own name.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null) {
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true,
											null);
								}
								// Scores are keyed by getScoreboardName, so the flag is tied to
								// the entity's scoreboard name.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mwcSlot) {
								// On success the stacks held in slots 10-17 are used up rather
								// than returned.
								_mwcSlot.getSlots().get(10).set(ItemStack.EMPTY);
								_mwcSlot.getSlots().get(11).set(ItemStack.EMPTY);
								_mwcSlot.getSlots().get(12).set(ItemStack.EMPTY);
								_mwcSlot.getSlots().get(13).set(ItemStack.EMPTY);
								_mwcSlot.getSlots().get(14).set(ItemStack.EMPTY);
								_mwcSlot.getSlots().get(15).set(ItemStack.EMPTY);
								_mwcSlot.getSlots().get(16).set(ItemStack.EMPTY);
								_mwcSlot.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// refining failed: hand the kept items in slots 10-17 back to the player
							if (entity instanceof Player _player) {
								// Each of slots 10-17 is copied at its current count and handed to
								// the player. The copy keeps the returned stack separate from the
								// slot contents that are cleared further down.
								ItemStack _setstack = (entity instanceof Player _plrSlotRet ? (_plrSlotRet.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _slotAccess ? _slotAccess.getSlots().get(10).getItem()
										: ItemStack.EMPTY) : ItemStack.EMPTY).copy();
								// The count comes from getAmountInGUISlot on the same slot, so the
								// returned stack matches what the slot holds.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotRet ? (_plrSlotRet.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _slotAccess ? _slotAccess.getSlots().get(11).getItem()
										: ItemStack.EMPTY) : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotRet ? (_plrSlotRet.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _slotAccess ? _slotAccess.getSlots().get(12).getItem()
										: ItemStack.EMPTY) : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotRet ? (_plrSlotRet.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _slotAccess ? _slotAccess.getSlots().get(13).getItem()
										: ItemStack.EMPTY) : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotRet ? (_plrSlotRet.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _slotAccess ? _slotAccess.getSlots().get(14).getItem()
										: ItemStack.EMPTY) : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotRet ? (_plrSlotRet.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _slotAccess ? _slotAccess.getSlots().get(15).getItem()
										: ItemStack.EMPTY) : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotRet ? (_plrSlotRet.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _slotAccess ? _slotAccess.getSlots().get(16).getItem()
										: ItemStack.EMPTY) : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotRet ? (_plrSlotRet.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _slotAccess ? _slotAccess.getSlots().get(17).getItem()
										: ItemStack.EMPTY) : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clearing runs only after all eight stacks have been given, so no
							// slot is emptied before its stack has gone back.
							if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mwcSlot) {
								_mwcSlot.getSlots().get(10).set(ItemStack.EMPTY);
								_mwcSlot.getSlots().get(11).set(ItemStack.EMPTY);
								_mwcSlot.getSlots().get(12).set(ItemStack.EMPTY);
								_mwcSlot.getSlots().get(13).set(ItemStack.EMPTY);
								_mwcSlot.getSlots().get(14).set(ItemStack.EMPTY);
								_mwcSlot.getSlots().get(15).set(ItemStack.EMPTY);
								_mwcSlot.getSlots().get(16).set(ItemStack.EMPTY);
								_mwcSlot.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Deals generic damage equal to zhuanshu × 10; for example, zhuanshu 2
							// deals 20.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
							{
								// hunpo is set, not reduced: it becomes zuida_hunpo minus zhuanshu
								// × 10, whatever it was before. With zuida_hunpo 100 and zhuanshu
								// 2, hunpo ends at 80 even if it was 30; nothing limits the
								// result, so zuida_hunpo 15 with zhuanshu 2 gives -5.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10);
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null) {
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true,
											null);
								}
								// The flag is reset here just as in the success branch, so both
								// outcomes leave the score at 0.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// mid-refining materials: once accepted, enchanted items in slots 2-7 are kept in slots 12-17
				if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u6599", entity) != 1
						&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70
						&& (((entity instanceof Player _plrSlotRet53 ? (_plrSlotRet53.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _slotAccess ? _slotAccess.getSlots().get(3).getItem() : ItemStack.EMPTY)
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 3) == 50)
								&& (((entity instanceof Player _plrSlotRet56 ? (_plrSlotRet56.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _slotAccess ? _slotAccess.getSlots().get(4).getItem() : ItemStack.EMPTY)
										: ItemStack.EMPTY).getItem() == Items.BOOK && getAmountInGUISlot(entity, 4) == 10))
								&& (((entity instanceof Player _plrSlotRet59 ? (_plrSlotRet59.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _slotAccess ? _slotAccess.getSlots().get(5).getItem() : ItemStack.EMPTY)
										: ItemStack.EMPTY).getItem() == Items.INK_SAC && getAmountInGUISlot(entity, 5) == 5)
										&& (((entity instanceof Player _plrSlotRet62 ? (_plrSlotRet62.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _slotAccess ? _slotAccess.getSlots().get(6).getItem() : ItemStack.EMPTY)
												: ItemStack.EMPTY).getItem() == Items.PAPER && getAmountInGUISlot(entity, 6) == 10
										&& (entity instanceof Player _plrSlotRet62 ? (_plrSlotRet62.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _slotAccess ? _slotAccess.getSlots().get(7).getItem() : ItemStack.EMPTY)
												: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)))) == true) {
					{
						// Setting the flag to 1 first makes the condition above false on later
						// calls, so the copies and clearing below happen once per run. The window
						// is progress 50-70 inclusive. It needs exact counts: 50 GUCAIYUANSHI in
						// slot 3, 10 books in slot 4, 5 ink sacs in slot 5, 10 paper in slot 6, and
						// slot 7 empty. A stack of 51 does not match.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null) {
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Slot 2 is not one of the required material slots. Its stack moves to slot
					// 12, and slot 2 is emptied, only when it carries veldenia:ben_ming_gu or
					// veldenia:lian_gu_shi_bao_liu at a non-zero level; otherwise it stays in slot
					// 2.
					if ((((((entity instanceof Player _plrSlotRet66 ? (_plrSlotRet66.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _slotAccess ? _slotAccess.getSlots().get(2).getItem() : ItemStack.EMPTY)
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							== true)
							|| (((((entity instanceof Player _plrSlotRet68 ? (_plrSlotRet68.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _slotAccess ? _slotAccess.getSlots().get(2).getItem() : ItemStack.EMPTY)
									: ItemStack.EMPTY)).getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0) == true)))
							&& entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mwcSlot) {
						{
							// copy() matters here because slot 2 is emptied right after, and slot
							// 12 must keep its own stack.
							ItemStack _setstack = (entity instanceof Player _plrSlotRet72 ? (_plrSlotRet72.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _slotAccess ? _slotAccess.getSlots().get(2).getItem()
									: ItemStack.EMPTY) : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 2));
							_mwcSlot.getSlots().get(12).set(_setstack);
							_mwcSlot.getSlots().get(2).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					// For slots 3-7 an enchanted stack is copied to the slot ten places higher,
					// but the source slot is not emptied here; slots 3-7 are all cleared together
					// afterwards.
					if ((((((entity instanceof Player _plrSlotRet73 ? (_plrSlotRet73.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _slotAccess ? _slotAccess.getSlots().get(3).getItem() : ItemStack.EMPTY)
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							== true)
							|| (((((entity instanceof Player _plrSlotRet75 ? (_plrSlotRet75.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _slotAccess ? _slotAccess.getSlots().get(3).getItem() : ItemStack.EMPTY)
									: ItemStack.EMPTY)).getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0) == true)))
							&& entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mwcSlot) {
						{
							ItemStack _setstack = (entity instanceof Player _plrSlotRet79 ? (_plrSlotRet79.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _slotAccess ? _slotAccess.getSlots().get(3).getItem()
									: ItemStack.EMPTY) : ItemStack.EMPTY).copy();
							// The copy keeps the source count: 50 enchanted GUCAIYUANSHI in slot 3
							// become 50 in slot 13.
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_mwcSlot.getSlots().get(13).set(_setstack);
						}
						_player.containerMenu.broadcastChanges();
					}
					if ((((((entity instanceof Player _plrSlotRet80 ? (_plrSlotRet80.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _slotAccess ? _slotAccess.getSlots().get(4).getItem() : ItemStack.EMPTY)
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							== true)
							|| (((((entity instanceof Player _plrSlotRet82 ? (_plrSlotRet82.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _slotAccess ? _slotAccess.getSlots().get(4).getItem() : ItemStack.EMPTY)
									: ItemStack.EMPTY)).getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0) == true)))
							&& entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mwcSlot) {
						{
							ItemStack _setstack = (entity instanceof Player _plrSlotRet86 ? (_plrSlotRet86.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _slotAccess ? _slotAccess.getSlots().get(4).getItem()
									: ItemStack.EMPTY) : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_mwcSlot.getSlots().get(14).set(_setstack);
						}
						_player.containerMenu.broadcastChanges();
					}
					if ((((((entity instanceof Player _plrSlotRet87 ? (_plrSlotRet87.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _slotAccess ? _slotAccess.getSlots().get(5).getItem() : ItemStack.EMPTY)
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							== true)
							|| (((((entity instanceof Player _plrSlotRet89 ? (_plrSlotRet89.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _slotAccess ? _slotAccess.getSlots().get(5).getItem() : ItemStack.EMPTY)
									: ItemStack.EMPTY)).getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0) == true)))
							&& entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mwcSlot) {
						{
							ItemStack _setstack = (entity instanceof Player _plrSlotRet93 ? (_plrSlotRet93.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _slotAccess ? _slotAccess.getSlots().get(5).getItem()
									: ItemStack.EMPTY) : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_mwcSlot.getSlots().get(15).set(_setstack);
						}
						_player.containerMenu.broadcastChanges();
					}
					if ((((((entity instanceof Player _plrSlotRet94 ? (_plrSlotRet94.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _slotAccess ? _slotAccess.getSlots().get(6).getItem() : ItemStack.EMPTY)
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							== true)
							|| (((((entity instanceof Player _plrSlotRet96 ? (_plrSlotRet96.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _slotAccess ? _slotAccess.getSlots().get(6).getItem() : ItemStack.EMPTY)
									: ItemStack.EMPTY)).getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0) == true)))
							&& entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mwcSlot) {
						{
							ItemStack _setstack = (entity instanceof Player _plrSlotRet100 ? (_plrSlotRet100.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _slotAccess ? _slotAccess.getSlots().get(6).getItem()
									: ItemStack.EMPTY) : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_mwcSlot.getSlots().get(16).set(_setstack);
						}
						_player.containerMenu.broadcastChanges();
					}
					if ((((((entity instanceof Player _plrSlotRet101 ? (_plrSlotRet101.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _slotAccess ? _slotAccess.getSlots().get(7).getItem() : ItemStack.EMPTY)
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							== true)
							|| (((((entity instanceof Player _plrSlotRet103 ? (_plrSlotRet103.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _slotAccess ? _slotAccess.getSlots().get(7).getItem() : ItemStack.EMPTY)
									: ItemStack.EMPTY)).getEnchantmentLevel(
											world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0) == true)))
							&& entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mwcSlot) {
						{
							ItemStack _setstack = (entity instanceof Player _plrSlotRet107 ? (_plrSlotRet107.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _slotAccess ? _slotAccess.getSlots().get(7).getItem()
									: ItemStack.EMPTY) : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_mwcSlot.getSlots().get(17).set(_setstack);
						}
						_player.containerMenu.broadcastChanges();
					}
					// Slots 3-7 are emptied whether or not their stacks were copied. Unenchanted
					// materials are used up at this point, while enchanted ones wait in slots
					// 13-17 and go back to the player only if the run later fails.
					if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mwcSlot) {
						_mwcSlot.getSlots().get(3).set(ItemStack.EMPTY);
						_mwcSlot.getSlots().get(4).set(ItemStack.EMPTY);
						_mwcSlot.getSlots().get(5).set(ItemStack.EMPTY);
						_mwcSlot.getSlots().get(6).set(ItemStack.EMPTY);
						_mwcSlot.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// A run that reaches 70 without the flag fails. The window test above runs earlier
				// in the same call, so materials that are in place on the call that lifts progress
				// to 70 still count, and this block is then skipped.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && getEntityScore("\u4E2D\u9014\u52A0\u6750\u6599", entity) != 1) {
					// Same damage and hunpo penalty as a failed roll. The stacks kept in slots
					// 10-17 go back to the player.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10);
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mx) {
						// Each slot is copied, given and then emptied in turn, so its stack is
						// returned before the slot is replaced.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Resetting the flag, progress, GuFang and LianGu leaves the same state as
						// a finished run, so the next run starts from the beginning. lg_ke was
						// already set to 0 earlier in this call, when progress reached 70.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null) {
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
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
	 * Reads the entity's score in the named objective, using its scoreboard name. Returns 0 when
	 * the objective does not exist. When it does exist, getOrCreatePlayerScore also creates a zero
	 * entry for an entity that has none, so a read can add a score entry.
	 */
	private static int getEntityScore(String score, Entity entity) {
		int result = 0;
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			result = scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return result;
	}

	/**
	 * Returns the item count in the given slot of the player's open MenuAccessor menu. It returns
	 * 0 for a non-player, for any other menu type, for a null stack, and for an empty slot, since
	 * an empty stack reports count 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof net.veldenia.init.VeldeniaModMenus.MenuAccessor _mWCSlot) {
			ItemStack stack = _mWCSlot.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
