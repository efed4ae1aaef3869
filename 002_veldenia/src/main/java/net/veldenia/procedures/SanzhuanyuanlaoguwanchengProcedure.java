/*
 * Advances one step of a timed refining session kept in the player's attached variables, and
 * settles how the session ends. Each call while LianGu is set refreshes a short effect and counts
 * lg_ke up. For GuFang 147, enough counts raise the progress value LianGuJinDu by one. Between
 * progress 50 and 70 the player must place an exact set of items in menu slots 3–7. That sets a
 * world scoreboard flag and moves items with either of two enchantments into slots 13–17; without
 * the flag, progress 70 ends the session as a failure. At progress 100 a random roll decides
 * between giving the product and returning the held items with damage.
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
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class SanzhuanyuanlaoguwanchengProcedure {
	/**
	 * Expects to be called again and again with the same entity. All session state lives in the
	 * entity's PLAYER_VARIABLES attachment and in its score under the named objective, so this
	 * class keeps nothing between calls. A null entity returns at once. world is only used for
	 * damage-type and enchantment registry lookups.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing happens unless LianGu is set. The completion and the progress-70 failure both
		// clear it, which ends the session.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks at amplifier 0, not ambient and without visible particles.
			// It is re-added on every server call, so it stays on only while calls keep arriving
			// within that window.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			// lg_ke counts calls for any GuFang value, but it is only reset below, in the 147
			// branch.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// Only GuFang 147 drives progress. With any other value a call does no more than the
			// effect and the lg_ke count above.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 147) {
				// Turns call counts into progress: once lg_ke divided by 20 reaches 1.5, the
				// counter restarts and LianGuJinDu gains one. The number of calls per step depends
				// on lg_ke's type: a floating value reaches 1.5 at 30 (30 / 20), while integer
				// division first passes at 40 (40 / 20 = 2).
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// Completion is tested before the mid-way block and the progress-70 check. LianGu,
				// GuFang and progress are cleared first, so the session ends on this call whatever
				// the outcome, and the later checks see progress 0.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					// Only a flagged session (score 1) rolls. If the score is not 1 here, the
					// session ends with no product, no damage and nothing returned.
					if (getEntityScore("中途加材料", entity) == 1) {
						// The success chance adds 0.001 per liupai_liandao point and 0.01 per
						// LianGuChengGongLv point to a 0.7 base. For example, 50 and 5 give 0.7 +
						// 0.05 + 0.05 = 0.8. Once the sum reaches 1, Math.random(), which stays
						// below 1, always passes.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product is only placed when the player has a MenuAccessor menu
							// open. The message, the liupai_liandao bonus and the score reset
							// below happen either way.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.SANZHUANYUANLAOGU.get()).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							// The message goes to chat rather than the action bar, because the
							// overlay flag is false, and is sent only on the server.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							// Each success raises liupai_liandao by 3, which adds 0.003 to the
							// next session's success chance.
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							{
								// Resetting the score to 0 lets the mid-way block match again in a
								// later session. The objective is created first if it does not
								// exist yet.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the items held in slots 10–17 are used up: they are
							// cleared without being handed back.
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
							// failed: hand the kept materials back to the player
							if (entity instanceof Player _player) {
								// The anonymous getter returns the slot's stack, or
								// ItemStack.EMPTY when the player has no MenuAccessor menu open,
								// so with no such menu the copy handed over is empty.
								ItemStack _setstack = new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											return _menu.getSlots().get(sltid).getItem();
										return ItemStack.EMPTY;
									}
								}.getItemStack(10).copy();
								// The count is read from the same slot, so the returned stack
								// matches the slot's full stack. This procedure itself only fills
								// slots 13–17 of this range.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											return _menu.getSlots().get(sltid).getItem();
										return ItemStack.EMPTY;
									}
								}.getItemStack(11).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											return _menu.getSlots().get(sltid).getItem();
										return ItemStack.EMPTY;
									}
								}.getItemStack(12).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											return _menu.getSlots().get(sltid).getItem();
										return ItemStack.EMPTY;
									}
								}.getItemStack(13).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											return _menu.getSlots().get(sltid).getItem();
										return ItemStack.EMPTY;
									}
								}.getItemStack(14).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											return _menu.getSlots().get(sltid).getItem();
										return ItemStack.EMPTY;
									}
								}.getItemStack(15).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											return _menu.getSlots().get(sltid).getItem();
										return ItemStack.EMPTY;
									}
								}.getItemStack(16).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											return _menu.getSlots().get(sltid).getItem();
										return ItemStack.EMPTY;
									}
								}.getItemStack(17).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clearing runs only after all eight copies have been handed out, so
							// the reads above see the original stacks. Clearing first would return
							// nothing.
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
							// Damage scales with zhuanshu: at zhuanshu 3 the player takes 30
							// generic damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							// hunpo is set from zuida_hunpo, not from its current value. With
							// zuida_hunpo 100 and zhuanshu 3 it becomes 70, whatever it was
							// before.
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// The score also goes back to 0 on failure, so the next session
								// starts unflagged.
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
				// materials added between 50 and 70 progress: flag it and move kept gu into the holding slots
				if (getEntityScore("中途加材料", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& ((new Object() {
							// The match needs exact items and counts: 50 GUCAIYUANSHI in slot 3
							// and in slot 7, and one YUAN_LAO_GU_1 in each of slots 4–6. A count
							// of 49 or 51 in slot 3, or a stack of two in slot 4, fails it. When
							// no MenuAccessor menu is open every slot reads as EMPTY, so the match
							// cannot succeed.
							public ItemStack getItemStack(int sltid) {
								if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									return _menu.getSlots().get(sltid).getItem();
								return ItemStack.EMPTY;
							}
						}.getItemStack(3)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 3) == 50
								&& ((new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											return _menu.getSlots().get(sltid).getItem();
										return ItemStack.EMPTY;
									}
								}.getItemStack(4)).getItem() == VeldeniaModItems.YUAN_LAO_GU_1.get() && getAmountInGUISlot(entity, 4) == 1)
								&& ((new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											return _menu.getSlots().get(sltid).getItem();
										return ItemStack.EMPTY;
									}
								}.getItemStack(5)).getItem() == VeldeniaModItems.YUAN_LAO_GU_1.get() && getAmountInGUISlot(entity, 5) == 1)
								&& ((new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											return _menu.getSlots().get(sltid).getItem();
										return ItemStack.EMPTY;
									}
								}.getItemStack(6)).getItem() == VeldeniaModItems.YUAN_LAO_GU_1.get() && getAmountInGUISlot(entity, 6) == 1)
								&& ((new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											return _menu.getSlots().get(sltid).getItem();
										return ItemStack.EMPTY;
									}
								}.getItemStack(7)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 7) == 50))) {
					{
						// The flag is set before the items are moved. The progress-70 check and
						// the roll at 100 both read it, and the score != 1 test above stops this
						// block from running twice in one session.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Slot 3's item is kept when it carries either enchantment at a non-zero
					// level. lookupOrThrow and getOrThrow throw if the enchantment registry or
					// either key is missing, so both enchantments must be registered for this test
					// to run.
					if (((new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(3)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| ((new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(sltid).getItem();
									return ItemStack.EMPTY;
								}
							}.getItemStack(3)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
						// A kept item moves by a fixed offset, slot n to slot n + 10 (3 to 13
						// here). The copy overwrites whatever the target slot held.
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(sltid).getItem();
									return ItemStack.EMPTY;
								}
							}.getItemStack(3).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							menu.getSlots().get(13).set(_setstack);
							player.containerMenu.broadcastChanges();
						}
					}
					// Slots 4 to 7 repeat the same keep test and copy, into slots 14 to 17 in
					// turn.
					if (((new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(4)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| ((new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(sltid).getItem();
									return ItemStack.EMPTY;
								}
							}.getItemStack(4)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(sltid).getItem();
									return ItemStack.EMPTY;
								}
							}.getItemStack(4).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							menu.getSlots().get(14).set(_setstack);
							player.containerMenu.broadcastChanges();
						}
					}
					if (((new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(5)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| ((new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(sltid).getItem();
									return ItemStack.EMPTY;
								}
							}.getItemStack(5)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(sltid).getItem();
									return ItemStack.EMPTY;
								}
							}.getItemStack(5).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							menu.getSlots().get(15).set(_setstack);
							player.containerMenu.broadcastChanges();
						}
					}
					if (((new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(6)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| ((new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(sltid).getItem();
									return ItemStack.EMPTY;
								}
							}.getItemStack(6)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(sltid).getItem();
									return ItemStack.EMPTY;
								}
							}.getItemStack(6).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							menu.getSlots().get(16).set(_setstack);
							player.containerMenu.broadcastChanges();
						}
					}
					if (((new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(7)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| ((new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(sltid).getItem();
									return ItemStack.EMPTY;
								}
							}.getItemStack(7)).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setstack = new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(sltid).getItem();
									return ItemStack.EMPTY;
								}
							}.getItemStack(7).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							menu.getSlots().get(17).set(_setstack);
							player.containerMenu.broadcastChanges();
						}
					}
					// Slots 3–7 are emptied whether or not their items were kept, so items without
					// either enchantment are used up here. This runs after all five copies, so
					// each copy reads the original stack.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// This runs after the mid-way block in the same call. If the materials match on
				// the call that brings LianGuJinDu to 70, the score is already 1 here and the
				// failure is skipped. The test is exact equality, which works because LianGuJinDu
				// rises by one per step. This failure hands back the contents of slots 10–17, as
				// the failure at completion does.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// This is the same penalty as a failed roll at completion: zhuanshu * 10
					// damage, and hunpo set to zuida_hunpo minus that amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// With no MenuAccessor menu open, the penalty and the reset still apply, but
					// slots 10–17 are neither returned nor cleared.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							// Each slot's stack is copied before the slot is emptied, since the
							// copy is what reaches the player.
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Clearing the score here means a later session needs the mid-way match
						// again.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					// This ends the session. With LianGu false, later calls stop at the first test
					// until LianGu is set again.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
	}

	/**
	 * Reads the entity's score under the named objective, looked up by its scoreboard name. A
	 * missing objective gives 0, so until the objective exists every test against 1 treats the
	 * flag as unset.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			// getOrCreatePlayerScore adds an entry for the name when none exists, so a read can
			// add a score row.
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}

	/**
	 * Returns the stack count in a menu slot, or 0 when the entity is not a player or its open
	 * menu is not a MenuAccessor. An empty slot also yields 0, since ItemStack.EMPTY has a count
	 * of 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}
