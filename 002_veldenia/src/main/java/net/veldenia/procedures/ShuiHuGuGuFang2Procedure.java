/*
 * Runs one step of a timed crafting run for the recipe whose GuFang id is 331, with state kept in
 * the entity's PLAYER_VARIABLES attachment and two scoreboard objectives. Each call renews an
 * effect and counts lg_ke, which in turn advances the progress value LianGuJinDu. Between progress
 * 20 and 40 and between 50 and 70 the player must place exact ingredient sets in menu slots 0-7,
 * which sets objective 中途加材料1 or 中途加材料2 to 1. Missing either deadline fails the run. At 100 a
 * random roll either puts the product in slot 9 or returns the stacks kept in slots 10-17 and
 * deals damage. Slots are reached only when the entity is a Player whose open menu is a
 * VeldeniaModMenus.MenuAccessor.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds no state of its own; everything that must last between calls lives in the player
 * attachment and the world scoreboard, so execute can be called repeatedly with only the entity as
 * context.
 */
public class ShuiHuGuGuFang2Procedure {
	/**
	 * Does nothing for a null entity or while LianGu is false. The effect, lg_ke counting and all
	 * recipe logic below need LianGu to be true, and every ending below sets it back to false.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks at amplifier 0, is not ambient and shows no particles. It
			// is added only on the logical server, so it stays active only while calls keep
			// renewing it.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// Reads and writes the same attachment object. markSyncDirty flags it so the
				// changed fields are synced; every write block below follows this get, change,
				// mark pattern.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// lg_ke has already been counted for any GuFang, but only id 331 drives progress,
			// ingredient checks and the final roll here.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 331) {
				// lg_ke rises by one per call and restarts at 0 whenever progress advances. The
				// step needs lg_ke/20 to reach 1.5, so one progress point takes at least 30 calls,
				// and 100 points take at least 3000.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// At 100 the run state is cleared first: progress 0, GuFang 0, LianGu false. Later
				// checks in this call then see progress 0, so the deadline failures at 40 and 70
				// cannot also fire.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The roll needs both additions to have been made. If either score is not 1,
					// the run ends here with no roll, no message and both scores left as they are.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// The chance is 0.4 + liupai_liandao × 0.0005 + LianGuChengGongLv × 0.01,
						// compared against Math.random in [0, 1). For example, liupai_liandao 200
						// and LianGuChengGongLv 10 give 0.4 + 0.1 + 0.1 = 0.6. Any sum of 1 or
						// more always takes this branch.
						if (Math.random() < 0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item. Only a Player whose open menu is a
							// MenuAccessor receives it, but the reward and message below are given
							// either way.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemSetter) {
								// Builds a single product stack. setCount(1) fixes the amount no
								// matter what the new stack held.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_HU_GU.get()).copy();
								_setstack.setCount(1);
								// An occupied slot 9 is not overwritten or merged; the product is
								// handed to the player instead, and giveItemToPlayer takes care of
								// where it lands.
								if (_slotItemSetter.getSlots().get(9).getItem().isEmpty())
									_slotItemSetter.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges pushes the slot edits to the client view of the
								// open menu. Each block below that changes slots ends with this
								// call.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success raises liupai_liandao by 8. By the formula above,
								// that raises later success chances by 8 × 0.0005 = 0.004.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							{
								// Both addition scores go back to 0, so the next run must make
								// both additions again. The objective is created as a dummy
								// integer objective if it is absent, because
								// getOrCreatePlayerScore needs an existing objective.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, the stacks kept in slots 10-17 are consumed: they are
							// cleared without being returned.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemSetter) {
								_slotItemSetter.getSlots().get(10).set(ItemStack.EMPTY);
								_slotItemSetter.getSlots().get(11).set(ItemStack.EMPTY);
								_slotItemSetter.getSlots().get(12).set(ItemStack.EMPTY);
								_slotItemSetter.getSlots().get(13).set(ItemStack.EMPTY);
								_slotItemSetter.getSlots().get(14).set(ItemStack.EMPTY);
								_slotItemSetter.getSlots().get(15).set(ItemStack.EMPTY);
								_slotItemSetter.getSlots().get(16).set(ItemStack.EMPTY);
								_slotItemSetter.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On a failed roll, each of slots 10-17 is copied with its current
							// count and given to the player before the slots are cleared below.
							// Without a MenuAccessor menu the copied stack is empty with count 0.
							if (entity instanceof Player) {
								ItemStack _setstack = ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							if (entity instanceof Player) {
								ItemStack _setstack = ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer((Player) entity, _setstack);
							}
							// Clearing happens only after all eight copies were handed out, so
							// each stack is returned once and then removed from the menu.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemSetter) {
								_slotItemSetter.getSlots().get(10).set(ItemStack.EMPTY);
								_slotItemSetter.getSlots().get(11).set(ItemStack.EMPTY);
								_slotItemSetter.getSlots().get(12).set(ItemStack.EMPTY);
								_slotItemSetter.getSlots().get(13).set(ItemStack.EMPTY);
								_slotItemSetter.getSlots().get(14).set(ItemStack.EMPTY);
								_slotItemSetter.getSlots().get(15).set(ItemStack.EMPTY);
								_slotItemSetter.getSlots().get(16).set(ItemStack.EMPTY);
								_slotItemSetter.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Generic damage of zhuanshu × 10. For example, zhuanshu 3 deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is assigned, not reduced: it becomes zuida_hunpo −
								// zhuanshu × 10 whatever its value was before. For example,
								// zuida_hunpo 100 and zhuanshu 3 give hunpo 70.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// A failed roll also clears both addition scores, just as a
								// success does.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// The first addition is accepted once per run, while progress is 20-40 inclusive.
				// Slots 0-2 must be empty, and each of slots 3-7 must hold exactly the listed item
				// at exactly the listed count (1, 64, 1, 1, 1); one extra item fails the match. A
				// non-Player entity or a menu that is not a MenuAccessor reads as empty stacks,
				// which fails at slot 3. This check runs before the deadline check below, so a
				// match made at exactly 40 counts in time.
				if (getEntityScore("中途加材料1", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
						&& ((((((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0)
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(1).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 1) == 0))
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(2).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 2) == 0))
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.CHUN_YU_GU.get()
										&& getAmountInGUISlot(entity, 3) == 1))
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModBlocks.DUANLANGHUA.get().asItem()
										&& getAmountInGUISlot(entity, 4) == 64))
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.SHUI_ZHAO_GU.get()
										&& getAmountInGUISlot(entity, 5) == 1))
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.SHUI_GUANG_GU.get()
										&& getAmountInGUISlot(entity, 6) == 1))
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.SHUI_GUANG_GU.get()
										&& getAmountInGUISlot(entity, 7) == 1))) {
					{
						// Setting 中途加材料1 to 1 both blocks a second acceptance and satisfies the
						// deadline at 40 and the check before the final roll.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料1");
						if (_so == null)
							_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// A stack in slot 3 that carries either the ben_ming_gu or the
					// lian_gu_shi_bao_liu enchantment at any non-zero level is kept: it is copied
					// to slot 13 before slots 0-7 are cleared. The same rule maps slots 4-7 to
					// slots 14-17. The lookups use OrThrow accessors, so both enchantment keys
					// must exist in the registry.
					if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false)
							? true
							: (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemSetter) {
						// The copy keeps the source count; for slot 4 that is the 64 required
						// above. It replaces whatever slot 13 held.
						ItemStack _setstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_slotItemSetter.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// The same keep-by-enchantment rule for slot 4, stored in slot 14.
					if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false)
							? true
							: (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemSetter) {
						ItemStack _setstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_slotItemSetter.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// The same rule for slot 5, stored in slot 15.
					if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false)
							? true
							: (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemSetter) {
						ItemStack _setstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_slotItemSetter.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// The same rule for slot 6, stored in slot 16.
					if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false)
							? true
							: (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemSetter) {
						ItemStack _setstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_slotItemSetter.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// The same rule for slot 7, stored in slot 17.
					if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? true : false)
							? true
							: (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
									!= 0))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemSetter) {
						ItemStack _setstack = ((entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_slotItemSetter.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					// Slots 0-7 are cleared after the copies are made, so unenchanted ingredients
					// are consumed and enchanted ones survive only as copies in slots 13-17.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemSetter) {
						_slotItemSetter.getSlots().get(0).set(ItemStack.EMPTY);
						_slotItemSetter.getSlots().get(1).set(ItemStack.EMPTY);
						_slotItemSetter.getSlots().get(2).set(ItemStack.EMPTY);
						_slotItemSetter.getSlots().get(3).set(ItemStack.EMPTY);
						_slotItemSetter.getSlots().get(4).set(ItemStack.EMPTY);
						_slotItemSetter.getSlots().get(5).set(ItemStack.EMPTY);
						_slotItemSetter.getSlots().get(6).set(ItemStack.EMPTY);
						_slotItemSetter.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// The second addition is accepted once per run, while progress is 50-70 inclusive.
				// It needs exactly 64 GUCAIYUANSHI in each of slots 0-2 and slots 3-7 empty.
				// Because it runs before the deadline check at 70, a match made at 70 still
				// counts.
				if (getEntityScore("中途加材料2", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& ((((((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 0) == 64)
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(1).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 1) == 64))
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(2).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 64))
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0))
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0))
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0))
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0))
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemGetter) ? _slotItemGetter.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0))) {
					{
						// Marks the second addition as done, which blocks a repeat and satisfies
						// both the deadline at 70 and the final check.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料2");
						if (_so == null)
							_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// All of slots 0-7 are cleared; nothing from this addition is kept in slots
					// 10-17.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemSetter) {
						_slotItemSetter.getSlots().get(0).set(ItemStack.EMPTY);
						_slotItemSetter.getSlots().get(1).set(ItemStack.EMPTY);
						_slotItemSetter.getSlots().get(2).set(ItemStack.EMPTY);
						_slotItemSetter.getSlots().get(3).set(ItemStack.EMPTY);
						_slotItemSetter.getSlots().get(4).set(ItemStack.EMPTY);
						_slotItemSetter.getSlots().get(5).set(ItemStack.EMPTY);
						_slotItemSetter.getSlots().get(6).set(ItemStack.EMPTY);
						_slotItemSetter.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Reaching 40 without the first addition fails the run. It deals the same damage
				// and sets the same hunpo as a failed final roll, then clears the run. The
				// stacks kept in slots 10-17 go back to the player.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Each kept stack in slots 10-17 is handed back and its slot cleared, one slot
					// at a time. Empty slots pass along empty copies.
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
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing LianGu here stops every later call at the top-level check until
						// a new run sets it again.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// Reaching 70 without the second addition fails in the same way as the deadline at
				// 40: the same damage and hunpo value, the same message, the kept stacks returned
				// and the run cleared.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Returns the kept stacks in slots 10-17 exactly as the failure at 40 does.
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
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Ends the run so no later call continues its progress.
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

	/**
	 * Reads the entity's score on the named objective and returns 0 when the objective does not
	 * exist. If the objective exists but the entity has no entry, getOrCreatePlayerScore creates
	 * one, which reads as 0. Scores are keyed by scoreboard name on the level's scoreboard.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack count in the given slot of the player's open menu. It returns 0 when the
	 * entity is not a Player or the menu is not a MenuAccessor, so ingredient checks that need a
	 * count of 1 or 64 fail for such entities.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack itemstack = _menu.getSlots().get(sltid).getItem();
			if (itemstack != null)
				return itemstack.getCount();
		}
		return 0;
	}
}
