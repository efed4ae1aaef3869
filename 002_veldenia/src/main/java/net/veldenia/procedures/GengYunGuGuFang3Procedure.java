/*
 * Runs one step of a timed crafting process kept in per-player attached data. On each step it
 * advances a progress value and, at set progress points, takes items from menu slots, rolls for
 * success, hands out items and applies penalties. execute is the single entry point and is meant
 * to be called again and again: each call raises lg_ke, and each time lg_ke crosses its threshold
 * LianGuJinDu grows by one. Progress only leads anywhere while GuFang is 351 and a villager has
 * been seen nearby, which is remembered in the entity's persistent double "村民". The scoreboard
 * objective "中途加材料" records whether mid-process materials were accepted, and it decides whether
 * the checkpoint at 70 or the one at 100 ends the run.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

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
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class GengYunGuGuFang3Procedure {
	/**
	 * Does nothing for a null entity or while LianGu is false. All process state is read from and
	 * written back to the entity's PLAYER_VARIABLES attachment, and markSyncDirty follows each
	 * write.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks without ambient or visible particles, so it stays on only
			// while calls keep coming sooner than that. It is applied only on the server side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke counts calls and is raised on every call while LianGu is true, even when
				// GuFang is not 351.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// GuFang 351 selects this recipe; any other value falls to the penalty branch at the
			// end.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 351) {
				{
					Vec3 _center = new Vec3(x, y, z);
					// Checks every entity in a cube reaching 7.5 blocks each way from (x, y, z),
					// so 15 blocks wide, and the caller itself is included. The distance sort does
					// not change the result, because any villager just sets the same flag.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(7.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
							.toList();
					// Seeing a villager sets the flag to 1. Nothing in this scan sets it back to
					// 0, so it stays set until a success, failure or timeout below clears it.
					for (Entity entityiterator : _entfound) {
						if (entityiterator instanceof Villager) {
							{
								final String _tagName = "村民";
								final double _tagValue = 1;
								entity.getPersistentData().putDouble(_tagName, _tagValue);
							}
						}
					}
				}
				// Turns call counts into progress: when lg_ke divided by 20 reaches 1.5, the
				// counter restarts and LianGuJinDu rises by one. If lg_ke is a floating field,
				// that takes 30 calls per point. With integer division, 30 / 20 gives 1, so 40
				// calls would be needed.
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
				// Reads the villager flag, and a missing key reads as 0. Until a villager has been
				// seen, every checkpoint below is skipped, although LianGuJinDu keeps growing.
				if (!(new Object() {
					public double getValue(String tag) {
						return entity.getPersistentData().getDouble(tag);
					}
				}.getValue("村民") == 0)) {
					// Completion at 100 progress. LianGuJinDu, GuFang and LianGu are reset first,
					// so whatever the score says, later calls no longer run this recipe.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 100) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.LianGuJinDu = 0;
							_vars.GuFang = 0;
							_vars.LianGu = false;
							_vars.markSyncDirty();
						}
						// Only a run whose materials were accepted in the 50 to 70 window (score
						// 1) gets a roll. Otherwise the reset above ends the run with no product
						// and no penalty.
						if (getEntityScore("中途加材料", entity) == 1) {
							// The success chance is 0.7, plus 0.001 per point of liupai_liandao,
							// plus 0.01 per point of LianGuChengGongLv. For example, 50 and 5 give
							// 0.7 + 0.05 + 0.05 = 0.8, an 80% chance. Once the bonuses add 0.3 or
							// more, success is certain, because Math.random is always below 1.
							if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item. Nothing happens if the player
								// has no mod menu open.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									// The product is always a single GENG_YUN_GU.
									ItemStack _setstack = new ItemStack(VeldeniaModItems.GENG_YUN_GU.get()).copy();
									_setstack.setCount(1);
									if ((_menu.getSlots().get(9)).getItem().isEmpty())
										(_menu.getSlots().get(9)).set(_setstack);
									else
										ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
									_player.containerMenu.broadcastChanges();
								}
								// The success message is sent only from the server side.
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("炼制成功"), false);
								{
									// Each success adds 3 to liupai_liandao, which raises the
									// chance of later rolls by 0.003.
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 3;
									_vars.markSyncDirty();
								}
								{
									final String _tagName = "村民";
									final double _tagValue = 0;
									entity.getPersistentData().putDouble(_tagName, _tagValue);
								}
								{
									// Creates the objective as an integer dummy if it is missing,
									// then sets the caller's score to 1. The score is left at 1
									// after the roll rather than cleared.
									Entity _ent = entity;
									Scoreboard _sc = _ent.level().getScoreboard();
									Objective _so = _sc.getObjective("中途加材料");
									if (_so == null)
										_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
									_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
								}
								// On success, slots 10 to 17 are emptied. These slots hold the
								// kept copies of enchanted materials from the 50 to 70 step.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									(_menu.getSlots().get(10)).set(ItemStack.EMPTY);
									(_menu.getSlots().get(11)).set(ItemStack.EMPTY);
									(_menu.getSlots().get(12)).set(ItemStack.EMPTY);
									(_menu.getSlots().get(13)).set(ItemStack.EMPTY);
									(_menu.getSlots().get(14)).set(ItemStack.EMPTY);
									(_menu.getSlots().get(15)).set(ItemStack.EMPTY);
									(_menu.getSlots().get(16)).set(ItemStack.EMPTY);
									(_menu.getSlots().get(17)).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							} else {
								// On failure, each stack in slots 10 to 17 is copied into the
								// player's inventory at its current count before the slots are
								// emptied at the block below. Emptying them first would hand back
								// nothing. Without a mod menu the copies are empty stacks.
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 10));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 11));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 12));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 13));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 14));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 15));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 16));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								if (entity instanceof Player _player) {
									ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 17));
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								}
								// Runs only after all eight copies have been handed out, then
								// pushes the cleared slots to the menu.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									(_menu.getSlots().get(10)).set(ItemStack.EMPTY);
									(_menu.getSlots().get(11)).set(ItemStack.EMPTY);
									(_menu.getSlots().get(12)).set(ItemStack.EMPTY);
									(_menu.getSlots().get(13)).set(ItemStack.EMPTY);
									(_menu.getSlots().get(14)).set(ItemStack.EMPTY);
									(_menu.getSlots().get(15)).set(ItemStack.EMPTY);
									(_menu.getSlots().get(16)).set(ItemStack.EMPTY);
									(_menu.getSlots().get(17)).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
								// Failure penalty: zhuanshu × 10 generic damage, so zhuanshu 2
								// deals 20.
								entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
								{
									VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
									// hunpo is set, not reduced: it becomes zuida_hunpo minus
									// zhuanshu × 10. With zuida_hunpo 100 and zhuanshu 2 it
									// becomes 80, whatever its value was before.
									_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
									_vars.markSyncDirty();
								}
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("炼制失败"), false);
								{
									// Clearing the villager flag means the next run must see a
									// villager again before its checkpoints apply.
									final String _tagName = "村民";
									final double _tagValue = 0;
									entity.getPersistentData().putDouble(_tagName, _tagValue);
								}
								{
									// Unlike the timeout failure below, this path leaves the score
									// at 1.
									Entity _ent = entity;
									Scoreboard _sc = _ent.level().getScoreboard();
									Objective _so = _sc.getObjective("中途加材料");
									if (_so == null)
										_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
									_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
								}
							}
						}
					}
					// Mid-process material step. It is open only while the score is not 1, so
					// materials are taken at most once per run.
					if (getEntityScore("中途加材料", entity) != 1) {
						// Requires LianGuJinDu between 50 and 70 inclusive and exact stacks. Slots
						// 3 and 7 must each hold 50 GUCAIYUANSHI, and slots 4, 5 and 6 must hold
						// 64 dirt, 64 sand and 64 coarse dirt. Any other count, even a larger one,
						// fails the match.
						if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70 && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
								? _slots.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 3) == 50 && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
										? _slots.getSlots().get(4).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.DIRT.asItem() && getAmountInGUISlot(entity, 4) == 64 && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
												? _slots.getSlots().get(5).getItem()
												: ItemStack.EMPTY).getItem() == Blocks.SAND.asItem() && getAmountInGUISlot(entity, 5) == 64 && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots
														? _slots.getSlots().get(6).getItem()
														: ItemStack.EMPTY).getItem() == Blocks.COARSE_DIRT.asItem() && getAmountInGUISlot(entity, 6) == 64
								&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 7) == 50) {
							{
								// Setting the score to 1 here is what lets the roll at 100 happen.
								// It also stops the timeout below from firing on this same call
								// when progress is exactly 70.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							// A material stack in slots 3 to 7 that carries either the ben_ming_gu
							// or the lian_gu_shi_bao_liu enchantment is copied to the slot ten
							// higher (3 to 13, through 7 to 17). This keeps it for the outcome at
							// 100, and the copy overwrites whatever that slot held. getOrThrow
							// throws if either enchantment is missing from the registry.
							if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
									|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY))
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(3).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 3));
									(_menu.getSlots().get(13)).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
									|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY))
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(4).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 4));
									(_menu.getSlots().get(14)).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
									|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY))
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(5).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 5));
									(_menu.getSlots().get(15)).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
									|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY))
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(6).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 6));
									(_menu.getSlots().get(16)).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY))
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
									|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY))
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots ? _slots.getSlots().get(7).getItem()
											: ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 7));
									(_menu.getSlots().get(17)).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							// The five material slots are emptied only after the copies above are
							// taken; in the reverse order the copies would be empty stacks.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								(_menu.getSlots().get(3)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(4)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(5)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(6)).set(ItemStack.EMPTY);
								(_menu.getSlots().get(7)).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Timeout: reaching 70 without accepted materials fails the run. Because this
					// check comes after the material step, materials that match at exactly 70
					// still count.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 70) {
						if (getEntityScore("中途加材料", entity) != 1) {
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							// Gives back and empties slots 10 to 17 one slot at a time, copying
							// each stack before its slot is cleared.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
								for (int _sl = 10; _sl <= 17; _sl++) {
									ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
									_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
								}
								_player.containerMenu.broadcastChanges();
							}
							{
								final String _tagName = "村民";
								final double _tagValue = 0;
								entity.getPersistentData().putDouble(_tagName, _tagValue);
							}
							{
								// This failure sets the score to 0, so the next run can accept
								// materials again.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								// Ends the run, so later calls stop at the LianGu check until a
								// new run is started.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.LianGuJinDu = 0;
								_vars.GuFang = 0;
								_vars.LianGu = false;
								_vars.markSyncDirty();
							}
						}
					}
				}
			} else {
				// With a GuFang other than 351, each call while LianGu is true applies the same
				// damage, hunpo value and failure message. LianGu, GuFang and progress stay as
				// they are, so the penalty repeats on every call.
				entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
					_vars.markSyncDirty();
				}
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("炼制失败"), false);
				{
					// This branch clears the persistent double "狐狸", not "村民".
					final String _tagName = "狐狸";
					final double _tagValue = 0;
					entity.getPersistentData().putDouble(_tagName, _tagValue);
				}
			}
		}
	}

	/**
	 * Reads the caller's score in the named objective. It returns 0 when the objective does not
	 * exist, so before the objective exists, materials read as not accepted.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _obj = _sc.getObjective(score);
		return _obj != null ? _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _obj).get() : 0;
	}

	/**
	 * Returns the count of the stack in slot sltid of the open mod menu. The index must exist in
	 * the menu's slot list.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stack = _menu.getSlots().get(sltid).getItem();
			if (_stack != null)
				return (_stack).getCount();
		}
		// Returns 0 when the entity is not a player, when no mod menu is open, or when the slot
		// holds a null stack.
		return 0;
	}
}
