/*
 * Runs one step of a timed refining run for a player. The run is kept in the entity's attached
 * data (LianGu, lg_ke, LianGuJinDu, GuFang) and in a scoreboard objective named 中途加材料, which
 * records whether the mid-run materials were accepted. While LianGu is set, each call refreshes a
 * short effect and adds to lg_ke; for GuFang 43, lg_ke rolls over into LianGuJinDu. Exact
 * materials placed in menu slots 3 and 4 while progress is between 50 and 70 set the score to 1
 * and move enchanted stacks into slots 12 to 17. Reaching 70 without that, or losing the roll at
 * 100, costs a penalty and returns slots 10 to 17; winning the roll puts a PAN_SHI_GU in slot 9.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Has no state of its own: progress carries between calls only through attached data, the
 * scoreboard and the player's open menu.
 */
public class PanShiGuWanChengProcedure {
	/**
	 * Each call moves progress by at most one step. The stages run in a fixed order within one
	 * call: the counter increment, completion at 100, the material window, then the deadline at
	 * 70. So one call can accept materials at exactly 70 and then skip the failure check that
	 * follows it.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// LianGu gates all work; when it is false the call changes nothing.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks and is added again on every call, so it stays only while
			// calls keep coming. It is added on the server side only, with the ambient and visible
			// flags both false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke counts calls since the last progress step. It grows for every GuFang, but
				// only the GuFang 43 branch below reads it and resets it.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 43 drives progress here; for any other value the call ends after the
			// effect and the lg_ke increment.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 43) {
				// Every 30 ticks of refining advances progress by one step
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						// When the threshold is met, lg_ke restarts at 0 and LianGuJinDu rises by
						// exactly one, so progress never skips a value. The checks for 100 and 70
						// below depend on this, because they compare with == and would miss a
						// value that is stepped over.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Completion uses ==, so it fires only on the call that brings progress to 100.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// The run is cleared before the outcome is decided. It therefore ends at
						// 100 even when the score is not 1, and in that case neither branch below
						// runs and no item is given.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// A score of 1 means materials were accepted in the 50 to 70 window;
					// getEntityScore gives 0 when the objective does not exist yet.
					if (getEntityScore("中途加材料", entity) == 1) {
						// The success chance is 0.8, plus 0.002 per liupai_liandao point, plus
						// 0.01 per LianGuChengGongLv point. For example, 50 and 5 give 0.8 + 0.1 +
						// 0.05 = 0.95. Math.random() is always below 1, so any total of 1 or more
						// always succeeds, for example 100 and 0 (0.8 + 0.2).
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The anonymous getItemStack reads a slot of the player's open menu
							// and returns ItemStack.EMPTY for non-players or other menus; the same
							// pattern recurs throughout. getOrThrow throws if veldenia:ben_ming_gu
							// is not in the enchantment registry. A slot 0 stack with that
							// enchantment is removed on success.
							if (new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(sltid).getItem();
									return ItemStack.EMPTY;
								}
							}.getItemStack(0).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) {
								// The slot is cleared first and then broadcastChanges sends the
								// updated menu contents to the client.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_menu.getSlots().get(0).set(ItemStack.EMPTY);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									_player.containerMenu.broadcastChanges();
							}
							// The result goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(new Object() {
										public ItemStack getItemStack() {
											// Builds a single PAN_SHI_GU stack; setCount forces
											// the count to exactly 1.
											ItemStack _setstack = new ItemStack(VeldeniaModItems.PAN_SHI_GU.get()).copy();
											_setstack.setCount(1);
											return _setstack;
										}
									}.getItemStack());
								else
									ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(VeldeniaModItems.PAN_SHI_GU.get()));
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
								_player.containerMenu.broadcastChanges();
							// The false argument sends the text to chat instead of the action bar,
							// and it is sent only on the server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 2 to liupai_liandao, which raises the next
								// success chance by 0.004 through the formula above.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
								_vars.markSyncDirty();
							}
							{
								// If the objective is missing, it is created as a dummy integer
								// objective. This player's score is then set to 0, so the next run
								// starts with no accepted materials.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, the stacks held in slots 10 to 17 are discarded without
							// being returned, whereas the failure branch gives them back before
							// clearing.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
							// One broadcast after all eight slots are cleared sends the emptied
							// slots together.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
								_player.containerMenu.broadcastChanges();
						} else {
							// Failed refinement: return the preserved gu from slots 10-17 to the player
							if (entity instanceof Player _player) {
								// Each of slots 10 to 17 is copied, given its count from
								// getAmountInGUISlot and handed to the player. The slots are
								// cleared only after all eight copies have been given, because
								// clearing first would leave nothing to copy.
								ItemStack _setstack = new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											return _menu.getSlots().get(sltid).getItem();
										return ItemStack.EMPTY;
									}
								}.getItemStack(10).copy();
								// The count comes from the same slot, so the copy keeps its size;
								// for an empty slot both counts are 0.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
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
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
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
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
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
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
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
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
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
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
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
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											return _menu.getSlots().get(sltid).getItem();
										return ItemStack.EMPTY;
									}
								}.getItemStack(17).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
								_player.containerMenu.broadcastChanges();
							// Penalty damage is zhuanshu times 10, as generic damage: zhuanshu 3
							// deals 30. It is applied to any entity, not only to players.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo and is not reduced from its
								// current value. With zuida_hunpo 100 and zhuanshu 3 it becomes
								// 70, whatever hunpo was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The score is reset as on success, so the next run must add
								// materials again.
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
				// Between 50 and 70 progress the extra materials may be added
				if (!(getEntityScore("中途加材料", entity) == 1)) {
					// The window includes both 50 and 70. The surrounding score check skips it
					// once the score is 1, so materials are taken only once per run.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
						// The materials must be exactly 10 cobblestone in slot 3 and exactly 10
						// coal in slot 4, with slots 5 to 7 empty. A count of 9 or 11 is not
						// accepted. The check repeats on every call while progress stays inside
						// the window.
						if (new Object() {
							public ItemStack getItemStack(int sltid) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									return _menu.getSlots().get(sltid).getItem();
								return ItemStack.EMPTY;
							}
						}.getItemStack(3).getItem() == Blocks.COBBLESTONE.asItem() && getAmountInGUISlot(entity, 3) == 10) {
							// Slot 4 must hold coal. As with slot 3, only the item itself is
							// compared, so any other data on the stack is ignored.
							if (new Object() {
								public ItemStack getItemStack(int sltid) {
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										return _menu.getSlots().get(sltid).getItem();
									return ItemStack.EMPTY;
								}
							}.getItemStack(4).getItem() == Items.COAL && getAmountInGUISlot(entity, 4) == 10) {
								if (new Object() {
									public ItemStack getItemStack(int sltid) {
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											return _menu.getSlots().get(sltid).getItem();
										return ItemStack.EMPTY;
									}
								}.getItemStack(5).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0) {
									// Slots 6 and 7 are tested in one && condition, which stops at
									// the first slot that fails.
									if (new Object() {
										public ItemStack getItemStack(int sltid) {
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
												return _menu.getSlots().get(sltid).getItem();
											return ItemStack.EMPTY;
										}
									}.getItemStack(6).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0 && new Object() {
										public ItemStack getItemStack(int sltid) {
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
												return _menu.getSlots().get(sltid).getItem();
											return ItemStack.EMPTY;
										}
									}.getItemStack(7).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0) {
										{
											// The score becomes 1 before any item is moved, which
											// marks the materials as accepted. From the next call
											// on, the window check is skipped and the failure at
											// 70 no longer applies.
											Entity _ent = entity;
											Scoreboard _sc = _ent.level().getScoreboard();
											Objective _so = _sc.getObjective("中途加材料");
											if (_so == null)
												_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
											_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
										}
										// Enchanted gu in slots 2-7 are kept aside in slots 12-17
										if (new Object() {
											public ItemStack getItemStack(int sltid) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
													return _menu.getSlots().get(sltid).getItem();
												return ItemStack.EMPTY;
											}
										}.getItemStack(2).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
												|| new Object() {
													public ItemStack getItemStack(int sltid) {
														if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
															return _menu.getSlots().get(sltid).getItem();
														return ItemStack.EMPTY;
													}
												}.getItemStack(2).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
											// A slot 2 stack with either veldenia:ben_ming_gu or
											// veldenia:lian_gu_shi_bao_liu is copied at full count
											// into slot 12, replacing whatever slot 12 held, and
											// slot 2 is then emptied. Without either enchantment,
											// slot 2 is left in place.
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
												_menu.getSlots().get(12).set(new Object() {
													public ItemStack getItemStack(int sltid) {
														ItemStack _setstack = new Object() {
															public ItemStack getItemStack(int sltid) {
																if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
																	return _menu.getSlots().get(sltid).getItem();
																return ItemStack.EMPTY;
															}
														}.getItemStack(2).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 2));
														return _setstack;
													}
												}.getItemStack(2));
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
												_menu.getSlots().get(2).set(ItemStack.EMPTY);
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
												_player.containerMenu.broadcastChanges();
										}
										if (new Object() {
											public ItemStack getItemStack(int sltid) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
													return _menu.getSlots().get(sltid).getItem();
												return ItemStack.EMPTY;
											}
										}.getItemStack(3).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
												|| new Object() {
													public ItemStack getItemStack(int sltid) {
														if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
															return _menu.getSlots().get(sltid).getItem();
														return ItemStack.EMPTY;
													}
												}.getItemStack(3).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
											// Slots 3 to 7 map to slots 13 to 17 by adding 10.
											// Unlike slot 2, they are not emptied here, because
											// the block after these checks clears all five.
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
												_menu.getSlots().get(13).set(new Object() {
													public ItemStack getItemStack(int sltid) {
														ItemStack _setstack = new Object() {
															public ItemStack getItemStack(int sltid) {
																if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
																	return _menu.getSlots().get(sltid).getItem();
																return ItemStack.EMPTY;
															}
														}.getItemStack(3).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 3));
														return _setstack;
													}
												}.getItemStack(3));
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
												_player.containerMenu.broadcastChanges();
										}
										if (new Object() {
											public ItemStack getItemStack(int sltid) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
													return _menu.getSlots().get(sltid).getItem();
												return ItemStack.EMPTY;
											}
										}.getItemStack(4).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
												|| new Object() {
													public ItemStack getItemStack(int sltid) {
														if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
															return _menu.getSlots().get(sltid).getItem();
														return ItemStack.EMPTY;
													}
												}.getItemStack(4).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
												_menu.getSlots().get(14).set(new Object() {
													public ItemStack getItemStack(int sltid) {
														ItemStack _setstack = new Object() {
															public ItemStack getItemStack(int sltid) {
																if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
																	return _menu.getSlots().get(sltid).getItem();
																return ItemStack.EMPTY;
															}
														}.getItemStack(4).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 4));
														return _setstack;
													}
												}.getItemStack(4));
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
												_player.containerMenu.broadcastChanges();
										}
										if (new Object() {
											public ItemStack getItemStack(int sltid) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
													return _menu.getSlots().get(sltid).getItem();
												return ItemStack.EMPTY;
											}
										}.getItemStack(5).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
												|| new Object() {
													public ItemStack getItemStack(int sltid) {
														if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
															return _menu.getSlots().get(sltid).getItem();
														return ItemStack.EMPTY;
													}
												}.getItemStack(5).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
												_menu.getSlots().get(15).set(new Object() {
													public ItemStack getItemStack(int sltid) {
														ItemStack _setstack = new Object() {
															public ItemStack getItemStack(int sltid) {
																if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
																	return _menu.getSlots().get(sltid).getItem();
																return ItemStack.EMPTY;
															}
														}.getItemStack(5).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 5));
														return _setstack;
													}
												}.getItemStack(5));
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
												_player.containerMenu.broadcastChanges();
										}
										if (new Object() {
											public ItemStack getItemStack(int sltid) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
													return _menu.getSlots().get(sltid).getItem();
												return ItemStack.EMPTY;
											}
										}.getItemStack(6).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
												|| new Object() {
													public ItemStack getItemStack(int sltid) {
														if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
															return _menu.getSlots().get(sltid).getItem();
														return ItemStack.EMPTY;
													}
												}.getItemStack(6).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
												_menu.getSlots().get(16).set(new Object() {
													public ItemStack getItemStack(int sltid) {
														ItemStack _setstack = new Object() {
															public ItemStack getItemStack(int sltid) {
																if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
																	return _menu.getSlots().get(sltid).getItem();
																return ItemStack.EMPTY;
															}
														}.getItemStack(6).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 6));
														return _setstack;
													}
												}.getItemStack(6));
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
												_player.containerMenu.broadcastChanges();
										}
										if (new Object() {
											public ItemStack getItemStack(int sltid) {
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
													return _menu.getSlots().get(sltid).getItem();
												return ItemStack.EMPTY;
											}
										}.getItemStack(7).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
												|| new Object() {
													public ItemStack getItemStack(int sltid) {
														if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
															return _menu.getSlots().get(sltid).getItem();
														return ItemStack.EMPTY;
													}
												}.getItemStack(7).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
												_menu.getSlots().get(17).set(new Object() {
													public ItemStack getItemStack(int sltid) {
														ItemStack _setstack = new Object() {
															public ItemStack getItemStack(int sltid) {
																if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
																	return _menu.getSlots().get(sltid).getItem();
																return ItemStack.EMPTY;
															}
														}.getItemStack(7).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 7));
														return _setstack;
													}
												}.getItemStack(7));
											if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
												_player.containerMenu.broadcastChanges();
										}
										// Slots 3 to 7 are consumed here. Slot 2 is emptied above only when moved.
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											_menu.getSlots().get(3).set(ItemStack.EMPTY);
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											_menu.getSlots().get(4).set(ItemStack.EMPTY);
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											_menu.getSlots().get(5).set(ItemStack.EMPTY);
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											_menu.getSlots().get(6).set(ItemStack.EMPTY);
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											_menu.getSlots().get(7).set(ItemStack.EMPTY);
										if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
											_player.containerMenu.broadcastChanges();
									}
								}
							}
						}
					}
				}
				// Materials not added by progress 70: refinement fails
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70) {
					// The deadline uses == 70, so it is tested only on the call that reaches 70,
					// after that call's window check has had its chance to set the score.
					if (!(getEntityScore("中途加材料", entity) == 1)) {
						// This is the same penalty as a failed roll at 100, and likewise the
						// stacks kept in slots 10 to 17 go back to the player.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							// As in the failure at 100, hunpo becomes zuida_hunpo minus zhuanshu
							// times 10.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						// Unlike the failure at 100, this loop gives each stack as copied, without
						// resetting its count. It empties each slot right after giving its stack,
						// and the inclusive bound covers the eight slots 10 to 17.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							for (int _sl = 10; _sl <= 17; _sl++) {
								ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
						{
							// The score is already not 1 in this branch; writing 0 also creates
							// the objective and the player's entry if they are missing.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null)
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							// Unlike the end at 100, the run is cleared last, after the penalty
							// and the returns.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.LianGuJinDu = 0;
							_vars.GuFang = 0;
							_vars.LianGu = false;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when no objective of that name exists, so a missing objective reads the same as a
	 * score of 0. Scores are keyed by the entity's scoreboard name, the same key the writes in
	 * execute use. Reading goes through getOrCreatePlayerScore, which adds an entry for the holder
	 * if it has none.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns 0 when the entity is not a player or its open menu is not a MenuAccessor, and also
	 * for a null stack. Otherwise it returns the stack's count, which is 0 for an empty slot, so
	 * callers can compare counts without first checking the menu type.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			return _stk != null ? _stk.getCount() : 0;
		}
		return 0;
	}
}
