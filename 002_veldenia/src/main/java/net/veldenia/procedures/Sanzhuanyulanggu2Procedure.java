/*
 * Advances a timed refinement kept in the entity's PLAYER_VARIABLES data and settles its outcome
 * through the player's open MenuAccessor menu. Each call re-applies a short effect and bumps the
 * counter lg_ke, and while GuFang is 282 every 30 counts adds one point to LianGuJinDu. Between 50
 * and 70 progress the exact material set in slots 3-7 can be consumed, and a scoreboard score of 1
 * records that this happened. At 70 without that score the refinement fails, and at 100 a chance
 * roll either yields the product or returns the kept materials and damages the entity. The
 * scoreboard score and the data flags carry state from one call to the next, so each outcome
 * resets them for the next run.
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
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Sanzhuanyulanggu2Procedure {
	/**
	 * Does nothing for a null entity or when the LianGu flag is false; it reads and writes the
	 * entity's data attachment at each step and calls markSyncDirty after each group of writes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// The effect lasts 10 ticks at amplifier 0 with ambient and visible both false, and is
			// only added on the server; since it is re-added on every call, it stays active only
			// while calls keep coming.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			// lg_ke rises by one on every call whatever GuFang holds, and it is only reset below
			// when GuFang is 282.
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
			entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			// Only the value 282 runs the progress, material and outcome logic below; for any
			// other GuFang the call ends after the effect and the counter.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 282) {
				// lg_ke / 20.0 reaches 1.5 at lg_ke 30, so progress grows one point per 30 calls.
				// For example, 29 gives 1.45 and waits, while 30 gives 1.5, resets the counter to
				// 0 and adds a point, so 100 points take 3000 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20.0) >= 1.5) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// Progress rises by at most one per call here, so the exact tests for 100 and 70
				// cannot be skipped over. The state is cleared before the outcome is rolled, so if
				// the score below is not 1 the run simply ends with no product and no message.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					// Within this method progress only gets past 70 while this score is 1, because
					// the check at 70 further down fails and resets the run otherwise.
					if (getEntityScore("\u4e2d\u9014\u52a0\u6750\u6599", entity) == 1) {
						// The success chance is 0.7 plus 0.001 per point of liupai_liandao plus
						// 0.01 per point of LianGuChengGongLv. For example, 50 and 5 give 0.7 +
						// 0.05 + 0.05 = 0.8, and any sum of 1 or more always succeeds because
						// Math.random() stays below 1.
						if (Math.random() < 0.7 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.001 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
							// The product is only placed when the open menu is a MenuAccessor;
							// with any other menu, the message, the liupai_liandao bonus and the
							// score reset below still happen.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product stack is fixed at a count of one.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_LANG_GU_3.get()).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the altered slot contents to the client
								// side of the menu.
								_player.containerMenu.broadcastChanges();
							}
							// The success message is sent only on the server, as a chat line
							// rather than the action bar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70bc\u5236\u6210\u529f"), false);
							// Each success raises liupai_liandao by 3, which adds 0.003 to the
							// chance of later rolls.
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 3;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							{
								// Looks the objective up by name and creates it as a dummy integer
								// objective if it is absent, then sets this entity's score to 0 so
								// the next run must add materials again; each reset below uses the
								// same pattern.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
								if (_so == null) {
									_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								// ScoreHolder.forNameOnly keys the score by the entity's
								// scoreboard name, which is the same key getEntityScore reads.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// On success the kept materials in slots 10-17 are used up by
								// clearing them.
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
							// On failure the kept materials in slots 10-17 are handed back to the player
							if (entity instanceof Player _ent) {
								// Copies the slot's stack, or EMPTY when no MenuAccessor menu is
								// open, so the stack handed out is separate from the one still
								// sitting in the slot.
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY)).copy();
								// The count comes from the same slot and is 0 without a
								// MenuAccessor menu. All eight grants must run before slots 10-17
								// are cleared below, or they would copy empty slots.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_ent, _setstack);
							}
							if (entity instanceof Player _ent) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_ent, _setstack);
							}
							if (entity instanceof Player _ent) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_ent, _setstack);
							}
							if (entity instanceof Player _ent) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_ent, _setstack);
							}
							if (entity instanceof Player _ent) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_ent, _setstack);
							}
							if (entity instanceof Player _ent) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_ent, _setstack);
							}
							if (entity instanceof Player _ent) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_ent, _setstack);
							}
							if (entity instanceof Player _ent) {
								ItemStack _setstack = ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_ent, _setstack);
							}
							// Clears slots 10-17 only after all eight copies have been handed out.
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
							// Failure damage scales with zhuanshu, so with zhuanshu 3 the entity
							// takes 30 generic damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
							// hunpo is set from zuida_hunpo rather than reduced from its current
							// value, so with zuida_hunpo 100 and zhuanshu 3 it becomes 70 whatever
							// it held before.
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
							entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							// The failure message goes to chat and is sent only on the server.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
							{
								// Resets the score to 0 so the materials must be added again in
								// the next run.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
								if (_so == null) {
									_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Materials in slots 3-7 added between 50 and 70 progress; enchanted ones are moved to slots 13-17
				if (getEntityScore("\u4e2d\u9014\u52a0\u6750\u6599", entity) != 1
						&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50 && entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70
						&& ((new Object() {
							// Each anonymous helper returns the item in the given slot of the
							// player's MenuAccessor menu, or EMPTY otherwise. The gate needs a
							// score that is not yet 1, progress from 50 to 70 inclusive, and exact
							// items and counts: 50 in slot 3, 40 in slot 4 and 10 each in slots 5,
							// 6 and 7. A count of 49 or 51 in slot 3 does not match.
							public ItemStack getItemStack(int sltid) {
								if (entity instanceof Player _datEntP && _datEntP.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									return _menu.getSlots().get(sltid).getItem();
								return ItemStack.EMPTY;
							}
						}.getItemStack(3)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 3) == 50
								&& (new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _datEntP && _datEntP.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											return _menu.getSlots().get(sltid).getItem();
										return ItemStack.EMPTY;
									}
								}.getItemStack(4)).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
								&& getAmountInGUISlot(entity, 4) == 40
								&& (new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _datEntP && _datEntP.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											return _menu.getSlots().get(sltid).getItem();
										return ItemStack.EMPTY;
									}
								}.getItemStack(5)).getItem() == VeldeniaModItems.BAILANGWUROU.get()
								&& getAmountInGUISlot(entity, 5) == 10
								&& (new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _datEntP && _datEntP.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											return _menu.getSlots().get(sltid).getItem();
										return ItemStack.EMPTY;
									}
								}.getItemStack(6)).getItem() == VeldeniaModItems.BBAISHOUWANGLANGPI.get()
								&& getAmountInGUISlot(entity, 6) == 10
								&& (new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _datEntP && _datEntP.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											return _menu.getSlots().get(sltid).getItem();
										return ItemStack.EMPTY;
									}
								}.getItemStack(7)).getItem() == VeldeniaModItems.LANGYAN.get()
								&& getAmountInGUISlot(entity, 7) == 10 ? 1 : 0) == 1) {
					{
						// The score is set to 1 first, which keeps this block from running again
						// on later calls of the same run and lets the check at 70 pass.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
						if (_so == null) {
							_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// A material carrying either the ben_ming_gu or the lian_gu_shi_bao_liu
					// enchantment at a nonzero level is copied, count included, into the slot ten
					// places higher, so slot 3 goes to slot 13. getOrThrow throws when either
					// enchantment key is not in the registry.
					if (((new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _datEntP && _datEntP.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(3)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _datEntP && _datEntP.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(sltid).getItem();
									return ItemStack.EMPTY;
								}
							}.getItemStack(3)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _datEntP && _datEntP.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(sltid).getItem();
									return ItemStack.EMPTY;
								}
							}.getItemStack(3))).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							// set replaces whatever slot 13 held before.
							_menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// The same enchantment test for slot 4, whose kept copy goes to slot 14.
					if (((new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _datEntP && _datEntP.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(4)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _datEntP && _datEntP.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(sltid).getItem();
									return ItemStack.EMPTY;
								}
							}.getItemStack(4)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _datEntP && _datEntP.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(sltid).getItem();
									return ItemStack.EMPTY;
								}
							}.getItemStack(4))).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// The same test for slot 5, kept into slot 15.
					if (((new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _datEntP && _datEntP.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(5)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _datEntP && _datEntP.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(sltid).getItem();
									return ItemStack.EMPTY;
								}
							}.getItemStack(5)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _datEntP && _datEntP.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(sltid).getItem();
									return ItemStack.EMPTY;
								}
							}.getItemStack(5))).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// The same test for slot 6, kept into slot 16.
					if (((new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _datEntP && _datEntP.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(6)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _datEntP && _datEntP.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(sltid).getItem();
									return ItemStack.EMPTY;
								}
							}.getItemStack(6)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _datEntP && _datEntP.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(sltid).getItem();
									return ItemStack.EMPTY;
								}
							}.getItemStack(6))).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// The same test for slot 7, kept into slot 17.
					if (((new Object() {
						public ItemStack getItemStack(int sltid) {
							if (entity instanceof Player _datEntP && _datEntP.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								return _menu.getSlots().get(sltid).getItem();
							return ItemStack.EMPTY;
						}
					}.getItemStack(7)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _datEntP && _datEntP.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(sltid).getItem();
									return ItemStack.EMPTY;
								}
							}.getItemStack(7)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = ((new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _datEntP && _datEntP.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(sltid).getItem();
									return ItemStack.EMPTY;
								}
							}.getItemStack(7))).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// All five input slots are cleared whether or not their items were kept, so
					// materials without either enchantment are used up here.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Reaching 70 progress without the extra materials fails the refinement
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && getEntityScore("\u4e2d\u9014\u52a0\u6750\u6599", entity) != 1) {
					// Uses the same damage and hunpo rule as the failed roll at 100; for example,
					// zhuanshu 2 gives 20 damage and sets hunpo to zuida_hunpo minus 20.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo
					- entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Unlike the failure at 100, each of slots 10-17 is copied with its own
						// count and then cleared in the same pass, so the copy is always taken
						// before its slot is emptied.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The score is reset to 0 here so a new run starts with no materials
						// recorded.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
						if (_so == null) {
							_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					// Setting LianGu to false stops all further processing until something sets it
					// again, and GuFang 0 keeps the 282-only logic off.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = false;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			}
		}
	}

	/**
	 * Reads this entity's score under the named objective and returns 0 when that objective does
	 * not exist. getOrCreatePlayerScore adds an entry starting at 0 for a holder that has none, so
	 * a read can create a score.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective _scoreboardObjective = scoreboard.getObjective(score);
		if (_scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scoreboardObjective).get();
		} else {
			return 0;
		}
	}

	/**
	 * Returns the stack count in the given slot of the player's MenuAccessor menu, or 0 for a
	 * non-player or any other menu; an empty slot also yields 0, since an empty stack reports a
	 * count of 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu && _menu.getSlots().get(sltid).getItem() != null)
			return _menu.getSlots().get(sltid).getItem().getCount();
		return 0;
	}
}
