/*
 * Drives one step of a timed gu-refining run for an entity whose LianGu flag is set and whose
 * GuFang value is 395. Between calls the run keeps its state in the PLAYER_VARIABLES attachment,
 * in per-player scoreboard objectives and in the open menu's slots. Each call refreshes a short
 * effect and bumps the lg_ke counter; once that counter reaches its threshold it is zeroed and
 * LianGuJinDu rises by one, so progress moves only across many calls. Two progress windows, 20–40
 * and 50–70, accept exact item layouts in menu slots 0–7, record acceptance as a score of 1 and
 * clear those slots; reaching 40 or 70 without that acceptance ends the run with damage. At 100,
 * with both scores set, a weighted random roll either delivers the product to slot 9 or the
 * inventory, or returns the stacks kept in slots 10–17 and deals heavy damage.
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
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds no fields; every value that must outlive a call lives in the player's attachment data, the
 * world scoreboard or the open menu's slots.
 */
public class BaiXiangXianSheGuGuFang3Procedure {
	/**
	 * Returns at once for null. For a non-Player entity the attachment counters still change, but
	 * every menu read falls back to ItemStack.EMPTY or a count of 0, so neither slot window can
	 * pass (slot 3 and slot 0 need real items) and no items move.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// Lasts 10 ticks at amplifier 0, not ambient, with hidden particles; because it is
			// re-added on every call while LianGu holds, it stays active only while calls keep
			// coming, and it is added on the logical server only.
			if (entity instanceof LivingEntity _entGetArmor && !_entGetArmor.level().isClientSide()) {
				_entGetArmor.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The counter rises on every call while LianGu is set, even when GuFang is not
				// 395, because this increment sits outside the recipe check below.
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Everything below, including both mid-run windows, both penalties and the final roll,
			// runs only while GuFang equals 395.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 395) {
				// lg_ke / 20 >= 1.5 sets how many calls make one progress step: if lg_ke is a
				// double the step fires at 30, while with an integer field the division truncates,
				// so 30 / 20 gives 1 and the step waits for 40 (40 / 20 = 2). Since the counter is
				// zeroed when the step fires, reaching 100 takes 100 full cycles, e.g. 3000 calls
				// at 30 per step.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Progress moves by exactly one per step, so this equality is met on the step that
				// reaches 100. Zeroing LianGuJinDu and GuFang and clearing LianGu here means the
				// window and penalty checks later in this same call see progress 0 and do nothing,
				// and later calls stop at the LianGu check. If the two window scores are not both
				// 1 at this point, nothing else happens: no product, no message, no damage, and
				// slots 10–17 keep their stacks.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both mid-refining additions must have been made before the final roll
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// Success chance is 0.2 + liupai_liandao × 0.00025 + LianGuChengGongLv ×
						// 0.01; for example liupai_liandao 400 and LianGuChengGongLv 10 give 0.2 +
						// 0.1 + 0.1 = 0.4. Any total of 1 or more always succeeds, since
						// Math.random() stays below 1.
						if (Math.random() < 0.2 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.00025 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player _player) {
								AbstractContainerMenu _menu = _player.containerMenu;
								if (_menu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor) {
									ItemStack _setstack = new ItemStack(VeldeniaModItems.BAI_XIANG_SHE_GU.get()).copy();
									_setstack.setCount(1);
									// The product goes to slot 9, or to the player's inventory when
									// slot 9 still holds an earlier item. Without an open
									// MenuAccessor menu no item is placed, while the message, the
									// liupai_liandao gain and the resets still happen.
									if (_slotAccessor.getSlots().get(9).getItem().isEmpty())
										_slotAccessor.getSlots().get(9).set(_setstack);
									else
										ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
									// Pushes the changed slot contents out to the menu's listeners
									// so the client sees the new item.
									_player.containerMenu.broadcastChanges();
								}
							}
							// Sent only on the logical server so the message appears once, and the
							// false argument puts it in chat rather than the action bar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal((("\u70bc\u5236\u6210\u529f"))), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 20 to liupai_liandao, which at 0.00025 per
								// point raises later success chances by 0.005, e.g. from 0.2 to
								// 0.205 when the other stat is 0.
								_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 20;
								_vars.markSyncDirty();
							}
							{
								// Sets this player's score in the objective with this name to 0,
								// first creating it as a dummy integer objective when the
								// scoreboard has none by that name.
								Entity _ent = entity;
								String _objName = ("\u4e2d\u9014\u52a0\u6750\u65991");
								Level _world = _ent.level();
								Scoreboard _sc = _world.getScoreboard();
								Objective _so;
								if (_sc.getObjective(_objName) != null) {
									_so = _sc.getObjective(_objName);
								} else {
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								// Same reset for the second escaped objective name.
								Entity _ent = entity;
								String _objName = ("\u4e2d\u9014\u52a0\u6750\u65992");
								Level _world = _ent.level();
								Scoreboard _sc = _world.getScoreboard();
								Objective _so;
								if (_sc.getObjective(_objName) != null) {
									_so = _sc.getObjective(_objName);
								} else {
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the stacks in slots 10–17 are cleared without being
							// handed back, so gu moved there during the first window are used up
							// by a successful run.
							if (entity instanceof Player _player) {
								AbstractContainerMenu _menu = _player.containerMenu;
								if (_menu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor) {
									_slotAccessor.getSlots().get(10).set(ItemStack.EMPTY);
									_slotAccessor.getSlots().get(11).set(ItemStack.EMPTY);
									_slotAccessor.getSlots().get(12).set(ItemStack.EMPTY);
									_slotAccessor.getSlots().get(13).set(ItemStack.EMPTY);
									_slotAccessor.getSlots().get(14).set(ItemStack.EMPTY);
									_slotAccessor.getSlots().get(15).set(ItemStack.EMPTY);
									_slotAccessor.getSlots().get(16).set(ItemStack.EMPTY);
									_slotAccessor.getSlots().get(17).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
						} else {
							// On failure the kept gu in slots 10-17 are handed back to the player
							if (entity instanceof Player _entity) {
								// Failure path: for each of slots 10–17 a copy of the slot's
								// stack, with its count read through getAmountInGUISlot, is given
								// to the player; the slots are emptied only afterwards, since
								// clearing first would leave nothing to copy. Without a
								// MenuAccessor menu each copy is of ItemStack.EMPTY with count 0.
								ItemStack _copyItem;
								{
									ItemStack _slotItem = ItemStack.EMPTY;
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor)
										_slotItem = _slotAccessor.getSlots().get(10).getItem();
									_copyItem = _slotItem.copy();
									_copyItem.setCount(getAmountInGUISlot(entity, 10));
								}
								ItemHandlerHelper.giveItemToPlayer(_entity, _copyItem);
							}
							if (entity instanceof Player _entity) {
								ItemStack _copyItem;
								{
									ItemStack _slotItem = ItemStack.EMPTY;
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor)
										_slotItem = _slotAccessor.getSlots().get(11).getItem();
									_copyItem = _slotItem.copy();
									_copyItem.setCount(getAmountInGUISlot(entity, 11));
								}
								ItemHandlerHelper.giveItemToPlayer(_entity, _copyItem);
							}
							if (entity instanceof Player _entity) {
								ItemStack _copyItem;
								{
									ItemStack _slotItem = ItemStack.EMPTY;
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor)
										_slotItem = _slotAccessor.getSlots().get(12).getItem();
									_copyItem = _slotItem.copy();
									_copyItem.setCount(getAmountInGUISlot(entity, 12));
								}
								ItemHandlerHelper.giveItemToPlayer(_entity, _copyItem);
							}
							if (entity instanceof Player _entity) {
								ItemStack _copyItem;
								{
									ItemStack _slotItem = ItemStack.EMPTY;
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor)
										_slotItem = _slotAccessor.getSlots().get(13).getItem();
									_copyItem = _slotItem.copy();
									_copyItem.setCount(getAmountInGUISlot(entity, 13));
								}
								ItemHandlerHelper.giveItemToPlayer(_entity, _copyItem);
							}
							if (entity instanceof Player _entity) {
								ItemStack _copyItem;
								{
									ItemStack _slotItem = ItemStack.EMPTY;
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor)
										_slotItem = _slotAccessor.getSlots().get(14).getItem();
									_copyItem = _slotItem.copy();
									_copyItem.setCount(getAmountInGUISlot(entity, 14));
								}
								ItemHandlerHelper.giveItemToPlayer(_entity, _copyItem);
							}
							if (entity instanceof Player _entity) {
								ItemStack _copyItem;
								{
									ItemStack _slotItem = ItemStack.EMPTY;
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor)
										_slotItem = _slotAccessor.getSlots().get(15).getItem();
									_copyItem = _slotItem.copy();
									_copyItem.setCount(getAmountInGUISlot(entity, 15));
								}
								ItemHandlerHelper.giveItemToPlayer(_entity, _copyItem);
							}
							if (entity instanceof Player _entity) {
								ItemStack _copyItem;
								{
									ItemStack _slotItem = ItemStack.EMPTY;
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor)
										_slotItem = _slotAccessor.getSlots().get(16).getItem();
									_copyItem = _slotItem.copy();
									_copyItem.setCount(getAmountInGUISlot(entity, 16));
								}
								ItemHandlerHelper.giveItemToPlayer(_entity, _copyItem);
							}
							if (entity instanceof Player _entity) {
								ItemStack _copyItem;
								{
									ItemStack _slotItem = ItemStack.EMPTY;
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor)
										_slotItem = _slotAccessor.getSlots().get(17).getItem();
									_copyItem = _slotItem.copy();
									_copyItem.setCount(getAmountInGUISlot(entity, 17));
								}
								ItemHandlerHelper.giveItemToPlayer(_entity, _copyItem);
							}
							if (entity instanceof Player _player) {
								AbstractContainerMenu _menu = _player.containerMenu;
								if (_menu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor) {
									_slotAccessor.getSlots().get(10).set(ItemStack.EMPTY);
									_slotAccessor.getSlots().get(11).set(ItemStack.EMPTY);
									_slotAccessor.getSlots().get(12).set(ItemStack.EMPTY);
									_slotAccessor.getSlots().get(13).set(ItemStack.EMPTY);
									_slotAccessor.getSlots().get(14).set(ItemStack.EMPTY);
									_slotAccessor.getSlots().get(15).set(ItemStack.EMPTY);
									_slotAccessor.getSlots().get(16).set(ItemStack.EMPTY);
									_slotAccessor.getSlots().get(17).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							// Failure deals zhuanshu × 1000 generic damage, e.g. 2000 for zhuanshu
							// 2, against zhuanshu × 10 for the mid-run penalties.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 1000));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set outright to zuida_hunpo minus zhuanshu × 10 rather
								// than reduced from its current value, e.g. zuida_hunpo 100 and
								// zhuanshu 2 give 80 whatever hunpo was before.
								_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal((("\u70bc\u5236\u5931\u8d25"))), false);
							{
								// Both objective scores are zeroed on failure just as on success.
								Entity _ent = entity;
								String _objName = ("\u4e2d\u9014\u52a0\u6750\u65991");
								Level _world = _ent.level();
								Scoreboard _sc = _world.getScoreboard();
								Objective _so;
								if (_sc.getObjective(_objName) != null) {
									_so = _sc.getObjective(_objName);
								} else {
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								String _objName = ("\u4e2d\u9014\u52a0\u6750\u65992");
								Level _world = _ent.level();
								Scoreboard _sc = _world.getScoreboard();
								Objective _so;
								if (_sc.getObjective(_objName) != null) {
									_so = _sc.getObjective(_objName);
								} else {
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// First mid-refining addition: window between 20 and 40 progress
				if ((getEntityScore("中途加材料1", entity) != 1) && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 20 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 40) {
					// Accepts the first addition only in this exact layout: slots 0–2 empty (item
					// is air and count 0), slot 3 one BING_BAO_GU, slots 4 and 5 one
					// SHUANG_JIAN_GU each, slots 6 and 7 one BING_ZHUI_GU each; a count of 2 in
					// any filled slot fails. The window covers progress 20 to 40 inclusive, and
					// once the score is 1 the check above skips this block.
					if ((((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor ? _slotAccessor.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 0) == 0)
							&& ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor ? _slotAccessor.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 1) == 0)
									&& ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor ? _slotAccessor.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 2) == 0)
											&& ((((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor ? _slotAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BING_BAO_GU.get()) && getAmountInGUISlot(entity, 3) == 1)
													&& (((((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor ? _slotAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUANG_JIAN_GU.get()) && getAmountInGUISlot(entity, 4) == 1)
															&& (((((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor ? _slotAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUANG_JIAN_GU.get()) && getAmountInGUISlot(entity, 5) == 1)
																	&& (((((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor ? _slotAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BING_ZHUI_GU.get()) && getAmountInGUISlot(entity, 6) == 1)
																			&& (((((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor ? _slotAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BING_ZHUI_GU.get()) && getAmountInGUISlot(entity, 7) == 1)))))))))))))
							? 1
							: 0) == 1) {
						{
							Entity _ent = entity;
							String _objName = ("\u4e2d\u9014\u52a0\u6750\u65991");
							Level _world = _ent.level();
							Scoreboard _sc = _world.getScoreboard();
							Objective _so;
							if (_sc.getObjective(_objName) != null) {
								_so = _sc.getObjective(_objName);
							} else {
								_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Gu enchanted as life gu or as kept-on-refining are moved to slots 13-17 instead of being consumed
						if (((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor ? _slotAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1)
								|| ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor ? _slotAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1))
							if (entity instanceof Player _player) {
								// Slot 3 maps to 13 and each later input slot to the one ten above
								// it (4→14 up to 7→17), so only 13–17 receive kept gu here while
								// 10–12 are still returned or cleared at the end. getOrThrow in
								// the condition above throws if either enchantment key is missing
								// from the registry.
								AbstractContainerMenu _menu = _player.containerMenu;
								if (_menu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor) {
									// Read before slots 0–7 are cleared below, since slot 3 is
									// empty after that; copy() gives slot 13 its own stack object
									// rather than sharing slot 3's.
									ItemStack _setstack = (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcAccessor ? _srcAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY)).copy());
									_setstack.setCount(getAmountInGUISlot(entity, 3));
									_slotAccessor.getSlots().get(13).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						if (((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor ? _slotAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1)
								|| ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor ? _slotAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1))
							if (entity instanceof Player _player) {
								AbstractContainerMenu _menu = _player.containerMenu;
								if (_menu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor) {
									ItemStack _setstack = (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcAccessor ? _srcAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY)).copy());
									_setstack.setCount(getAmountInGUISlot(entity, 4));
									_slotAccessor.getSlots().get(14).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						if (((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor ? _slotAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1)
								|| ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor ? _slotAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1))
							if (entity instanceof Player _player) {
								AbstractContainerMenu _menu = _player.containerMenu;
								if (_menu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor) {
									ItemStack _setstack = (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcAccessor ? _srcAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY)).copy());
									_setstack.setCount(getAmountInGUISlot(entity, 5));
									_slotAccessor.getSlots().get(15).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						if (((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor ? _slotAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1)
								|| ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor ? _slotAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1))
							if (entity instanceof Player _player) {
								AbstractContainerMenu _menu = _player.containerMenu;
								if (_menu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor) {
									ItemStack _setstack = (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcAccessor ? _srcAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY)).copy());
									_setstack.setCount(getAmountInGUISlot(entity, 6));
									_slotAccessor.getSlots().get(16).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						if (((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor ? _slotAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) ? 1 : 0) == 1)
								|| ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor ? _slotAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) ? 1 : 0) == 1))
							if (entity instanceof Player _player) {
								AbstractContainerMenu _menu = _player.containerMenu;
								if (_menu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor) {
									ItemStack _setstack = (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcAccessor ? _srcAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY)).copy());
									_setstack.setCount(getAmountInGUISlot(entity, 7));
									_slotAccessor.getSlots().get(17).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						// Runs after the kept-gu moves above, so the accepted ingredients in 0–7
						// are consumed whether or not any were kept.
						if (entity instanceof Player _player) {
							AbstractContainerMenu _menu = _player.containerMenu;
							if (_menu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor) {
								_slotAccessor.getSlots().get(0).set(ItemStack.EMPTY);
								_slotAccessor.getSlots().get(1).set(ItemStack.EMPTY);
								_slotAccessor.getSlots().get(2).set(ItemStack.EMPTY);
								_slotAccessor.getSlots().get(3).set(ItemStack.EMPTY);
								_slotAccessor.getSlots().get(4).set(ItemStack.EMPTY);
								_slotAccessor.getSlots().get(5).set(ItemStack.EMPTY);
								_slotAccessor.getSlots().get(6).set(ItemStack.EMPTY);
								_slotAccessor.getSlots().get(7).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// Second mid-refining addition: window between 50 and 70 progress
				if ((getEntityScore("中途加材料2", entity) != 1) && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70) {
					// The second addition, in the 50–70 window, needs exactly 64 GUCAIYUANSHI in
					// each of slots 0–2 and slots 3–7 empty; 63 or another item in any of the
					// first three fails. Unlike the first window nothing is kept: all eight slots
					// are cleared once the score is set to 1.
					if (((((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor ? _slotAccessor.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI
							.get()) && getAmountInGUISlot(entity, 0) == 64)
							&& ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor ? _slotAccessor.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI
									.get()) && getAmountInGUISlot(entity, 1) == 64)
									&& ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor ? _slotAccessor.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI
											.get()) && getAmountInGUISlot(entity, 2) == 64)
											&& ((((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor ? _slotAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY)
													.getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 3) == 0)
													&& ((((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor ? _slotAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY)
															.getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 4) == 0)
															&& ((((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor ? _slotAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY)
																	.getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 5) == 0)
																	&& ((((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor ? _slotAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY)
																			.getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 6) == 0)
																			&& ((((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor ? _slotAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY)
																					.getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 7) == 0))))))))))
							? 1
							: 0) == 1) {
						{
							Entity _ent = entity;
							String _objName = ("\u4e2d\u9014\u52a0\u6750\u65992");
							Level _world = _ent.level();
							Scoreboard _sc = _world.getScoreboard();
							Objective _so;
							if (_sc.getObjective(_objName) != null) {
								_so = _sc.getObjective(_objName);
							} else {
								_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						if (entity instanceof Player _player) {
							AbstractContainerMenu _menu = _player.containerMenu;
							if (_menu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor) {
								_slotAccessor.getSlots().get(0).set(ItemStack.EMPTY);
								_slotAccessor.getSlots().get(1).set(ItemStack.EMPTY);
								_slotAccessor.getSlots().get(2).set(ItemStack.EMPTY);
								_slotAccessor.getSlots().get(3).set(ItemStack.EMPTY);
								_slotAccessor.getSlots().get(4).set(ItemStack.EMPTY);
								_slotAccessor.getSlots().get(5).set(ItemStack.EMPTY);
								_slotAccessor.getSlots().get(6).set(ItemStack.EMPTY);
								_slotAccessor.getSlots().get(7).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// This runs after the window check above, so a first addition accepted on the same
				// call that progress reaches 40 sets the flag first and skips this penalty.
				// Progress stays at 40 across several calls, but the first call here resets it to
				// 0 and ends the run, so the penalty applies once. Damage is zhuanshu * 10, e.g.
				// zhuanshu 3 gives 30. The input slots are left as they are; the stacks kept in
				// slots 10–17 go back to the player.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 40 && (getEntityScore("中途加材料1", entity) != 1)) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal((("\u70bc\u5236\u5931\u8d25"))), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Each stack in slots 10–17 is copied, given to the player and then its
						// slot emptied, one slot at a time; unlike the final failure path this
						// needs an open MenuAccessor menu and uses each slot stack's own count.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Sets this player's score in the objective with this escaped name to 0,
						// creating it as a dummy integer objective when absent.
						Entity _ent = entity;
						String _objName = ("\u4e2d\u9014\u52a0\u6750\u6599");
						Level _world = _ent.level();
						Scoreboard _sc = _world.getScoreboard();
						Objective _so;
						if (_sc.getObjective(_objName) != null) {
							_so = _sc.getObjective(_objName);
						} else {
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Zeroing progress, GuFang and LianGu ends the run, so the 70 check below
						// sees progress 0 on this call and later calls stop at the LianGu check.
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// The same penalty for the second window at 70: it follows the 50–70 window check,
				// so an addition accepted on the call that reaches 70 sets the score first, and
				// resetting progress to 0 stops it firing again on later calls while progress
				// would otherwise sit at 70.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && (getEntityScore("中途加材料2", entity) != 1)) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal((("\u70bc\u5236\u5931\u8d25"))), false);
					// Returns the kept stacks in slots 10–17 as the 40 penalty does; slots 0–7 are
					// left as they are.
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
						String _objName = ("\u4e2d\u9014\u52a0\u6750\u6599");
						Level _world = _ent.level();
						Scoreboard _sc = _world.getScoreboard();
						Objective _so;
						if (_sc.getObjective(_objName) != null) {
							_so = _sc.getObjective(_objName);
						} else {
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Reads this entity's score in the named objective, matched by scoreboard name. A missing
	 * objective yields 0, so an objective never created counts as not set for the == 1 and != 1
	 * checks above; when the objective exists, getOrCreatePlayerScore also adds a score entry for
	 * the entity if it has none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Level level = entity.level();
		Scoreboard scoreboard = level.getScoreboard();
		Objective scoreboardobjective = scoreboard.getObjective(score);
		if (scoreboardobjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardobjective).get();
		return 0;
	}

	/**
	 * Gives the count of the stack in the given slot of the player's open MenuAccessor menu, or 0
	 * when the entity is not a player or the open menu is another type; an empty slot gives 0
	 * through the empty stack's count.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotAccessor) {
			ItemStack _itemstack = _slotAccessor.getSlots().get((sltid)).getItem();
			if (_itemstack != null)
				return _itemstack.getCount();
		}
		return 0;
	}
}
