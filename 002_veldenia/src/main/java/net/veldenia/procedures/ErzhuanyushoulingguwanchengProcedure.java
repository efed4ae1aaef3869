/*
 * Drives a staged refining run kept in per-player data, and ends it either by rolling for a
 * product or by returning the stored materials and hurting the player. Each call with LianGu set
 * adds one to lg_ke. When GuFang is 339, every 30 calls become one point of LianGuJinDu. In the
 * 50–70 progress window, the open menu is checked for an exact set of items in slots 3 to 7; a
 * match writes a scoreboard score of 1 and keeps enchanted stacks in slots 12 to 17. Progress 70
 * without that score fails the run, and progress 100 ends it with a chance-based result. State is
 * shared through the player data, the scoreboard and the slots of any open menu that is a
 * MenuAccessor.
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
 * Stateless holder: everything it needs sits in the entity's attached data, the level scoreboard
 * and the player's open container menu, so repeated calls pick up where the last one stopped.
 */
public class ErzhuanyushoulingguwanchengProcedure {
	/**
	 * Expected to be called repeatedly, once per step of a run. A null entity returns at once. An
	 * entity that is not a Player still advances the data counters and can take damage, but every
	 * slot step and chat message is skipped.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing happens unless the LianGu flag is set. The run ends by clearing this flag, which
		// makes later calls no-ops.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Re-applies a 10-tick effect at amplifier 0, with ambient and particles off, on the
			// server only. The counters below still change on either side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke grows on every call while LianGu is set, even when GuFang does not match
				// below.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0;
				_vars.markSyncDirty();
			}
			// Only the recipe marked by GuFang 339 has stages here; any other value just keeps
			// lg_ke counting.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 339.0) {
				// lg_ke / 20 >= 1.5 means lg_ke >= 30. So the 30th call since the last reset adds
				// one progress point and zeroes lg_ke, and 100 points take 3000 calls.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0.0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1.0;
						_vars.markSyncDirty();
					}
				}
				// Exact equality works because LianGuJinDu only ever moves by whole steps of 1.0
				// from 0.0.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100.0) {
					{
						// The run state is reset before the score check, so reaching 100 always
						// ends the run whatever the outcome. With LianGuJinDu back at 0, the
						// window and the 70 check later in this call cannot fire.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// the refinement only resolves if the extra materials were added midway
					if (getEntityScore("中途加材料", entity) == 1) {
						// Success chance is 0.8 plus 0.002 per liupai_liandao point plus 0.01 per
						// LianGuChengGongLv point. For example, 10 and 5 give 0.8 + 0.02 + 0.05 =
						// 0.87. Once the sum reaches 1 every roll succeeds.
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// A stack in slot 0 carrying the ben_ming_gu enchantment at any level
							// is used up on success. Stacks without it stay.
							if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) {
								// The slot is replaced with an empty stack and the change is
								// pushed to the client through broadcastChanges.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
									_mi.getSlots().get(0).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							// The product is created on success only, and only when the player's
							// open menu is a MenuAccessor. With any other menu nothing is given.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								// A fresh stack of YU_SHOU_LING_GU_2 forced to a count of 1.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_SHOU_LING_GU_2.get()).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_mi.getSlots().get(9).getItem().isEmpty())
									_mi.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							// Chat messages are sent from the server only, which avoids a
							// duplicate line from the client-side run.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 2 to liupai_liandao, which raises the next
								// roll's chance by 0.004.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2.0;
								_vars.markSyncDirty();
							}
							{
								// Writes 0 to the player's score on this objective and creates the
								// objective first as a dummy integer one if the scoreboard lacks
								// it. This clears the state that was set in the 50–70 window.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null) {
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								// The score holder is built from the scoreboard name, so the entry
								// follows the name rather than the entity instance.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the stacks held in slots 10 to 17 are used up, with no
							// refund.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								_mi.getSlots().get(10).set(ItemStack.EMPTY);
								_mi.getSlots().get(11).set(ItemStack.EMPTY);
								_mi.getSlots().get(12).set(ItemStack.EMPTY);
								_mi.getSlots().get(13).set(ItemStack.EMPTY);
								_mi.getSlots().get(14).set(ItemStack.EMPTY);
								_mi.getSlots().get(15).set(ItemStack.EMPTY);
								_mi.getSlots().get(16).set(ItemStack.EMPTY);
								_mi.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// failure: return the stored materials, then hurt the player
							if (entity instanceof Player _player) {
								// Failure refund, repeated for each slot from 10 to 17: the slot's
								// stack is copied with its current count and given to the player.
								// Items that do not fit are handled by
								// ItemHandlerHelper.giveItemToPlayer.
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								// getAmountInGUISlot returns 0 for an empty slot or a non-menu
								// player, so the copy then has a count of 0.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are cleared only after all eight refunds. Clearing first
							// would make every copy above empty.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
								_mi.getSlots().get(10).set(ItemStack.EMPTY);
								_mi.getSlots().get(11).set(ItemStack.EMPTY);
								_mi.getSlots().get(12).set(ItemStack.EMPTY);
								_mi.getSlots().get(13).set(ItemStack.EMPTY);
								_mi.getSlots().get(14).set(ItemStack.EMPTY);
								_mi.getSlots().get(15).set(ItemStack.EMPTY);
								_mi.getSlots().get(16).set(ItemStack.EMPTY);
								_mi.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Generic damage scaled by zhuanshu. For example, zhuanshu 2 deals 20.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set to an absolute value, zuida_hunpo minus
								// zhuanshu*10, rather than reduced from its current value. With
								// zuida_hunpo 100 and zhuanshu 2 it becomes 80 whatever it was
								// before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							// Failure message, also sent server-side only.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// Resets the same scoreboard entry as after a success, so the next
								// run starts without the window state.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
								if (_so == null) {
									_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// between 50 and 70 progress, the extra materials in slots 3-6 may be added
				if (getEntityScore("中途加材料", entity) != 1) {
					// The bounds are inclusive: progress 50 through 70 qualifies. Slots 3, 4 and 5
					// need the exact items in exactly 10, 1 and 1 counts, and slots 6 and 7 must
					// be empty (air, count 0). Any extra item or a different count fails the
					// match.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70)
							&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAISHOUWANGHUGU.get()
									&& getAmountInGUISlot(entity, 3) == 10)
									&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAISHOUWANGHUPI.get()
											&& getAmountInGUISlot(entity, 4) == 1)
									&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LINGYAOPI.get()
											&& getAmountInGUISlot(entity, 5) == 1)
									&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
											&& getAmountInGUISlot(entity, 6) == 0
									&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
											&& getAmountInGUISlot(entity, 7) == 0))) {
						{
							// Writing 1 here, before the 70 check further down, means materials
							// added at exactly progress 70 still save the run in the same call.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
							if (_so == null) {
								_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							// With the score at 1, the enclosing test becomes false on later
							// calls, so the materials are taken at most once per run.
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// stacks with a keeping enchantment are moved from slots 2-7 to slots 12-17
						if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(2).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							if (entity instanceof Player _player) {
								// Slot 2 is copied to slot 12 and then emptied. set replaces
								// whatever slot 12 already held.
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 2));
								if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
									// Destination slots are offset by 10 from their source: 2 goes
									// to 12, 3 to 13, and so on through 7 to 17.
									_mi.getSlots().get(12).set(_setstack);
									_mi.getSlots().get(2).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							if (entity instanceof Player _player) {
								// Slots 3 to 7 are only copied here. The clearing step below
								// empties them whether or not they were kept, so stacks without
								// either enchantment are used up.
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
									// Overwrites slot 13, and the later branches overwrite 14 to
									// 17 the same way.
									_mi.getSlots().get(13).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
									_mi.getSlots().get(14).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
									_mi.getSlots().get(15).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
									_mi.getSlots().get(16).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
								|| (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) {
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
									_mi.getSlots().get(17).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
						}
						// Consumes the window materials after the enchanted ones have been copied.
						// Clearing before the copies would leave nothing to keep.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi) {
							// Slot 2 is emptied above only when it was moved. Here slots 3 to 7 are.
							_mi.getSlots().get(3).set(ItemStack.EMPTY);
							_mi.getSlots().get(4).set(ItemStack.EMPTY);
							_mi.getSlots().get(5).set(ItemStack.EMPTY);
							_mi.getSlots().get(6).set(ItemStack.EMPTY);
							_mi.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// reaching 70 without the extra materials fails the refinement
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70) && (getEntityScore("中途加材料", entity) != 1)) {
					// Runs when progress sits at exactly 70 and the window never set the score to
					// 1. The damage and the hunpo reset match the failed-roll branch.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Same absolute assignment as in the failed roll: zuida_hunpo minus
						// zhuanshu*10.
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Returns every stack in slots 10 to 17 one slot at a time, clearing each
					// right after its copy is handed over.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							// The copy keeps the slot's own count. Unlike the failed-roll branch,
							// there is no separate count lookup.
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Clears the score so that a new run can take materials again in its
						// window.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
						if (_so == null) {
							_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Ends the run so that later calls do nothing until LianGu and GuFang are
						// set again elsewhere. As with a failed roll, the stacks kept in slots
						// 10–17 go back to the player.
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Reads the player's score under the named objective. Returns 0 when the objective does not
	 * exist, so a missing objective counts as "materials not added".
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			// getOrCreatePlayerScore adds an entry for the holder when none exists, so a read can
			// also create an entry at the default value.
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		// Reached when no objective of that name is registered on this level's scoreboard.
		return 0;
	}

	/**
	 * Count of the stack in the given slot of the player's open MenuAccessor menu. A non-player,
	 * another menu type or a null stack gives 0. An index outside the slot list is not guarded.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			// An empty stack reports its own count, usually 0, so callers compare counts without
			// checking for emptiness.
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
