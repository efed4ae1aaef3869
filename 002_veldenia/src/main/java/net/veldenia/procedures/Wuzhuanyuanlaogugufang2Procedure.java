/*
 * Runs one step of a staged crafting process that is stored on the entity and advanced by repeated
 * calls to execute. Each call adds 1 to the lg_ke counter and converts it into LianGuJinDu
 * progress. The call then checks in this order: completion at 100, two material windows checked
 * against the open menu's slots 0 to 7, and the deadlines at 40 and 70. Shared state is the
 * entity's PlayerVariables attachment plus two dummy scoreboard objectives used as per-entity 0/1
 * flags. Slots 10 to 17 hold materials kept back during the process, and slot 9 receives the
 * product.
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Has no fields. Every value carried between calls lives in the entity's attached PlayerVariables
 * or the level scoreboard, so execute keeps no static state of its own.
 */
public class Wuzhuanyuanlaogugufang2Procedure {
	/**
	 * The world is used only to look up the generic damage type and the enchantment registry. Slot
	 * reads go through the player's current container menu. If the entity is not a Player, or the
	 * open menu is not a MenuAccessor, slot items read as EMPTY and counts read as 0, so every
	 * material check fails.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any attachment or scoreboard access.
		if (entity == null)
			return;
		// The whole process runs only while LianGu is true. Every path that finishes or aborts the
		// process sets it back to false, which stops further calls from doing anything.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks at amplifier 0, not ambient and with particles hidden, so
			// it only stays on while calls keep coming. It is added on the server side only.
			if (entity instanceof LivingEntity livingEntity && !livingEntity.level().isClientSide())
				livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// The attachment object is fetched and then written in place. markSyncDirty flags
				// it so the changed values are sent on the next sync; without that call the client
				// copy would lag behind.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only the recipe id 419 is advanced here. For any other GuFang value the call still
			// bumps lg_ke and applies the effect, but progress never moves.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 419) {
				// One progress point is gained each time lg_ke divided by 20 reaches 1.5. lg_ke is a
				// double, so that is 30 calls. lg_ke goes back to 0 each time.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						// Resetting lg_ke together with the progress increment makes each progress
						// point cost the same number of calls again.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Progress grows by exactly 1 per step, so equality is enough to catch completion.
				// This check comes before the window checks, so the reset below also keeps those
				// checks, which need 20 or more, from firing later in this same call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// The process state is cleared before the flags are tested. If either flag
						// is not 1 at this point, the process just ends: no item is given or
						// returned, and slots 10 to 17 are left as they are.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both mid-process flags must be 1, meaning both material windows were passed.
					// getEntityScore returns 0 for a missing objective, so an objective that was
					// never created counts as not passed.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// Math.random returns a value in [0, 1), so the threshold is the success
						// chance. For example, liupai_liandao 400 and LianGuChengGongLv 10 give
						// 0.2 + 0.1 + 0.1 = 0.4, a 40% chance. A threshold of 1 or more always
						// succeeds.
						if (Math.random() < 0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.00025 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.YUAN_LAO_GU_5.get()).copy();
								// The product is always a single item, whatever count the new
								// stack had.
								_setstack.setCount(1);
								if ((menuAccessor.getSlots().get(9)).getItem().isEmpty())
									(menuAccessor.getSlots().get(9)).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(player, _setstack);
								// Slot changes made from the server are pushed to the client by
								// broadcastChanges; without it the client menu would show stale
								// slots until the next sync.
								player.containerMenu.broadcastChanges();
							}
							// The chat message is shown only on the logical server side, so it
							// appears once instead of once on each side.
							if (entity instanceof Player player && !player.level().isClientSide())
								player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// A success adds a flat 20 to liupai_liandao, which raises the
								// next run's chance by 20 × 0.00025 = 0.005.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 20;
								_vars.markSyncDirty();
							}
							{
								// Both flags go back to 0 so the next run has to pass both
								// material windows again. The objective is created first if it
								// does not exist, since getOrCreatePlayerScore needs a non-null
								// objective.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								{
									// The score is keyed by the entity's scoreboard name, the same
									// key getEntityScore reads, so the write and later reads hit
									// the same entry.
									ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
									_sa.set(0);
								}
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								{
									ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
									_sa.set(0);
								}
							}
							{
								// On success, the kept materials in slots 10 to 17 are wiped, not
								// returned, so they are used up by the craft.
								if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									(menuAccessor.getSlots().get(10)).set(ItemStack.EMPTY);
									(menuAccessor.getSlots().get(11)).set(ItemStack.EMPTY);
									(menuAccessor.getSlots().get(12)).set(ItemStack.EMPTY);
									(menuAccessor.getSlots().get(13)).set(ItemStack.EMPTY);
									(menuAccessor.getSlots().get(14)).set(ItemStack.EMPTY);
									(menuAccessor.getSlots().get(15)).set(ItemStack.EMPTY);
									(menuAccessor.getSlots().get(16)).set(ItemStack.EMPTY);
									(menuAccessor.getSlots().get(17)).set(ItemStack.EMPTY);
									player.containerMenu.broadcastChanges();
								}
							}
						} else {
							// The failed roll first hands each kept stack in slots 10 to 17 back
							// to the player, then clears those slots.
							// ItemHandlerHelper.giveItemToPlayer inserts into the inventory and
							// drops in the world whatever does not fit.
							if (entity instanceof Player player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot1 ? (_mCldSlot1.getSlots().get(10)).getItem() : ItemStack.EMPTY)
										.copy();
								// The count is set from the live slot count, not from the copied
								// stack, so the returned amount matches what the slot holds at
								// this moment.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(player, _setstack);
							}
							if (entity instanceof Player player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot1 ? (_mCldSlot1.getSlots().get(11)).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(player, _setstack);
							}
							if (entity instanceof Player player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot1 ? (_mCldSlot1.getSlots().get(12)).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(player, _setstack);
							}
							if (entity instanceof Player player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot1 ? (_mCldSlot1.getSlots().get(13)).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(player, _setstack);
							}
							if (entity instanceof Player player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot1 ? (_mCldSlot1.getSlots().get(14)).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(player, _setstack);
							}
							if (entity instanceof Player player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot1 ? (_mCldSlot1.getSlots().get(15)).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(player, _setstack);
							}
							if (entity instanceof Player player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot1 ? (_mCldSlot1.getSlots().get(16)).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(player, _setstack);
							}
							if (entity instanceof Player player) {
								ItemStack _setstack = (entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot1 ? (_mCldSlot1.getSlots().get(17)).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(player, _setstack);
							}
							{
								// The slots are cleared only after all eight copies have been
								// handed out. Clearing first would make every copy empty and lose
								// the items.
								if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
									(menuAccessor.getSlots().get(10)).set(ItemStack.EMPTY);
									(menuAccessor.getSlots().get(11)).set(ItemStack.EMPTY);
									(menuAccessor.getSlots().get(12)).set(ItemStack.EMPTY);
									(menuAccessor.getSlots().get(13)).set(ItemStack.EMPTY);
									(menuAccessor.getSlots().get(14)).set(ItemStack.EMPTY);
									(menuAccessor.getSlots().get(15)).set(ItemStack.EMPTY);
									(menuAccessor.getSlots().get(16)).set(ItemStack.EMPTY);
									(menuAccessor.getSlots().get(17)).set(ItemStack.EMPTY);
									player.containerMenu.broadcastChanges();
								}
							}
							{
								Entity _ent = entity;
								// Failing the final roll deals zhuanshu × 1000 generic damage. For
								// example, zhuanshu 2 deals 2000, much more than the 10 per
								// zhuanshu dealt for missing a window deadline below.
								_ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
										(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 1000));
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo rather than reduced from its
								// current value. For example, zuida_hunpo 100 and zhuanshu 3
								// always give 70, whatever hunpo was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player player && !player.level().isClientSide())
								player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// The same flag reset as on success, so a failed run does not
								// carry passed windows into the next one.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								{
									ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
									_sa.set(0);
								}
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								{
									ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
									_sa.set(0);
								}
							}
						}
					}
				}
				// First window: flag 1 unset, progress between 20 and 40 inclusive, slots 0 to 2
				// empty, one E_YUANLAOGURZHUAN in each of slots 3 and 4, and one YUAN_LAO_GU_1 in
				// each of slots 5 to 7. An empty stack's item is AIR, so the AIR test together
				// with a zero count matches an empty slot. Every count must match exactly; for
				// example, two items in slot 5 fail the check.
				if (getEntityScore("中途加材料1", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
						&& ((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot1 ? (_mCldSlot1.getSlots().get(0)).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0)
						&& ((entity instanceof Player _plrCldCheck2 && _plrCldCheck2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot2 ? (_mCldSlot2.getSlots().get(1)).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 1) == 0)
						&& ((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot3 ? (_mCldSlot3.getSlots().get(2)).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 2) == 0)
						&& ((entity instanceof Player _plrCldCheck4 && _plrCldCheck4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot4 ? (_mCldSlot4.getSlots().get(3)).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.E_YUANLAOGURZHUAN.get() && getAmountInGUISlot(entity, 3) == 1)
						&& ((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot5 ? (_mCldSlot5.getSlots().get(4)).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.E_YUANLAOGURZHUAN.get() && getAmountInGUISlot(entity, 4) == 1)
						&& ((entity instanceof Player _plrCldCheck6 && _plrCldCheck6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot6 ? (_mCldSlot6.getSlots().get(5)).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.YUAN_LAO_GU_1.get() && getAmountInGUISlot(entity, 5) == 1)
						&& ((entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot7 ? (_mCldSlot7.getSlots().get(6)).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.YUAN_LAO_GU_1.get() && getAmountInGUISlot(entity, 6) == 1)
						&& ((entity instanceof Player _plrCldCheck8 && _plrCldCheck8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot8 ? (_mCldSlot8.getSlots().get(7)).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.YUAN_LAO_GU_1.get() && getAmountInGUISlot(entity, 7) == 1)) {
					{
						// Setting flag 1 here, before the deadline check at progress 40 further
						// down, lets materials placed exactly at progress 40 pass in the same call
						// instead of failing it.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料1");
						if (_so == null) {
							_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						{
							ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
							_sa.set(1);
						}
					}
					// A slot 3 item carrying either named enchantment at any level above 0 is
					// copied to slot 13 to be kept. getOrThrow throws if either enchantment key is
					// missing from the registry.
					if (((entity instanceof Player _plrCldCheck9 && _plrCldCheck9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot9 ? (_mCldSlot9.getSlots().get(3)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(//*****本命蛊*****//
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							|| ((entity instanceof Player _plrCldCheck10 && _plrCldCheck10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot10 ? (_mCldSlot10.getSlots().get(3)).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
						// Each of slots 3 to 7 maps to the slot ten higher (13 to 17). That puts
						// kept items where the completion and deadline code returns or clears
						// them.
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = (entity instanceof Player _plrCldCheck11 && _plrCldCheck11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot11
									? (_mCldSlot11.getSlots().get(3)).getItem() : ItemStack.EMPTY).copy();
							// The window check already required a count of 1 here, so the kept
							// copy holds one item.
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							(menuAccessor.getSlots().get(13)).set(_setstack);
							player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plrCldCheck11 && _plrCldCheck11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot11 ? (_mCldSlot11.getSlots().get(4)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(//*****本命蛊*****//
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							|| ((entity instanceof Player _plrCldCheck12 && _plrCldCheck12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot12 ? (_mCldSlot12.getSlots().get(4)).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = (entity instanceof Player _plrCldCheck13 && _plrCldCheck13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot13
									? (_mCldSlot13.getSlots().get(4)).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							(menuAccessor.getSlots().get(14)).set(_setstack);
							player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plrCldCheck13 && _plrCldCheck13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot13 ? (_mCldSlot13.getSlots().get(5)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(//*****本命蛊*****//
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							|| ((entity instanceof Player _plrCldCheck14 && _plrCldCheck14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot14 ? (_mCldSlot14.getSlots().get(5)).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = (entity instanceof Player _plrCldCheck15 && _plrCldCheck15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot15
									? (_mCldSlot15.getSlots().get(5)).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							(menuAccessor.getSlots().get(15)).set(_setstack);
							player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plrCldCheck15 && _plrCldCheck15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot15 ? (_mCldSlot15.getSlots().get(6)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(//*****本命蛊*****//
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							|| ((entity instanceof Player _plrCldCheck16 && _plrCldCheck16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot16 ? (_mCldSlot16.getSlots().get(6)).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = (entity instanceof Player _plrCldCheck17 && _plrCldCheck17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot17
									? (_mCldSlot17.getSlots().get(6)).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							(menuAccessor.getSlots().get(16)).set(_setstack);
							player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plrCldCheck17 && _plrCldCheck17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot17 ? (_mCldSlot17.getSlots().get(7)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(//*****本命蛊*****//
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							|| ((entity instanceof Player _plrCldCheck18 && _plrCldCheck18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot18 ? (_mCldSlot18.getSlots().get(7)).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = (entity instanceof Player _plrCldCheck19 && _plrCldCheck19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot19
									? (_mCldSlot19.getSlots().get(7)).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							(menuAccessor.getSlots().get(17)).set(_setstack);
							player.containerMenu.broadcastChanges();
						}
					}
					{
						// All material slots 0 to 7 are emptied after the kept copies are made.
						// Items without either enchantment are used up, and the copies made above
						// survive because they are separate stacks.
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							(menuAccessor.getSlots().get(0)).set(ItemStack.EMPTY);
							(menuAccessor.getSlots().get(1)).set(ItemStack.EMPTY);
							(menuAccessor.getSlots().get(2)).set(ItemStack.EMPTY);
							(menuAccessor.getSlots().get(3)).set(ItemStack.EMPTY);
							(menuAccessor.getSlots().get(4)).set(ItemStack.EMPTY);
							(menuAccessor.getSlots().get(5)).set(ItemStack.EMPTY);
							(menuAccessor.getSlots().get(6)).set(ItemStack.EMPTY);
							(menuAccessor.getSlots().get(7)).set(ItemStack.EMPTY);
							player.containerMenu.broadcastChanges();
						}
					}
				}
				// Second window: flag 2 unset, progress between 50 and 70 inclusive, exactly 64
				// GUCAIYUANSHI in each of slots 0 to 2, and slots 3 to 7 empty. For example, 63 in
				// any one slot fails the whole check.
				if (getEntityScore("中途加材料2", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& ((entity instanceof Player _plrCldCheck9 && _plrCldCheck9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot9 ? (_mCldSlot9.getSlots().get(0)).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 0) == 64)
						&& ((entity instanceof Player _plrCldCheck10 && _plrCldCheck10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot10 ? (_mCldSlot10.getSlots().get(1)).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 1) == 64)
						&& ((entity instanceof Player _plrCldCheck11 && _plrCldCheck11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot11 ? (_mCldSlot11.getSlots().get(2)).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 2) == 64)
						&& ((entity instanceof Player _plrCldCheck12 && _plrCldCheck12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot12 ? (_mCldSlot12.getSlots().get(3)).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
						&& ((entity instanceof Player _plrCldCheck13 && _plrCldCheck13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot13 ? (_mCldSlot13.getSlots().get(4)).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
						&& ((entity instanceof Player _plrCldCheck14 && _plrCldCheck14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot14 ? (_mCldSlot14.getSlots().get(5)).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
						&& ((entity instanceof Player _plrCldCheck15 && _plrCldCheck15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot15 ? (_mCldSlot15.getSlots().get(6)).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
						&& ((entity instanceof Player _plrCldCheck16 && _plrCldCheck16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot16 ? (_mCldSlot16.getSlots().get(7)).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
					{
						// Setting flag 2 before the deadline check at progress 70 lets materials
						// placed at exactly 70 still count.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料2");
						if (_so == null) {
							_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						{
							ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
							_sa.set(1);
						}
					}
					if (((entity instanceof Player _plrCldCheck17 && _plrCldCheck17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot17 ? (_mCldSlot17.getSlots().get(3)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(//*****本命蛊*****//
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							|| ((entity instanceof Player _plrCldCheck18 && _plrCldCheck18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot18 ? (_mCldSlot18.getSlots().get(3)).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = (entity instanceof Player _plrCldCheck19 && _plrCldCheck19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot19
									? (_mCldSlot19.getSlots().get(0)).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 0));
							(menuAccessor.getSlots().get(13)).set(_setstack);
							player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plrCldCheck19 && _plrCldCheck19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot19 ? (_mCldSlot19.getSlots().get(3)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(//*****本命蛊*****//
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							|| ((entity instanceof Player _plrCldCheck20 && _plrCldCheck20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot20 ? (_mCldSlot20.getSlots().get(3)).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = (entity instanceof Player _plrCldCheck21 && _plrCldCheck21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot21
									? (_mCldSlot21.getSlots().get(1)).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 1));
							(menuAccessor.getSlots().get(13)).set(_setstack);
							player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plrCldCheck21 && _plrCldCheck21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot21 ? (_mCldSlot21.getSlots().get(3)).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(//*****本命蛊*****//
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
							|| ((entity instanceof Player _plrCldCheck22 && _plrCldCheck22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot22 ? (_mCldSlot22.getSlots().get(3)).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							ItemStack _setstack = (entity instanceof Player _plrCldCheck23 && _plrCldCheck23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlot23
									? (_mCldSlot23.getSlots().get(2)).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 2));
							(menuAccessor.getSlots().get(13)).set(_setstack);
							player.containerMenu.broadcastChanges();
						}
					}
					{
						// Emptying slots 0 to 7 uses up the three stacks of 64 once the window is
						// passed.
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
							(menuAccessor.getSlots().get(0)).set(ItemStack.EMPTY);
							(menuAccessor.getSlots().get(1)).set(ItemStack.EMPTY);
							(menuAccessor.getSlots().get(2)).set(ItemStack.EMPTY);
							(menuAccessor.getSlots().get(3)).set(ItemStack.EMPTY);
							(menuAccessor.getSlots().get(4)).set(ItemStack.EMPTY);
							(menuAccessor.getSlots().get(5)).set(ItemStack.EMPTY);
							(menuAccessor.getSlots().get(6)).set(ItemStack.EMPTY);
							(menuAccessor.getSlots().get(7)).set(ItemStack.EMPTY);
							player.containerMenu.broadcastChanges();
						}
					}
				}
				// Deadline for the first window. If progress reaches 40 with flag 1 still unset,
				// the process aborts. Because flag 1 is set earlier in this same call when the
				// materials fit, this branch only fires when the window check did not pass.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					{
						Entity _ent = entity;
						// The deadline failure deals zhuanshu × 10 generic damage. For example,
						// zhuanshu 3 deals 30.
						_ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// As in the roll failure, hunpo is set to zuida_hunpo − zhuanshu × 10, not
						// reduced from its current value.
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player player && !player.level().isClientSide())
						player.displayClientMessage(Component.literal("炼制失败"), false);
					// Kept items are returned one slot at a time: each stack is copied, given to
					// the player, and only then cleared, so nothing is lost between the two steps.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// The bounds 10 and 17 are inclusive, covering the eight slots where kept
						// items are placed.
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
						if (_so == null) {
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						{
							ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
							_sa.set(0);
						}
					}
					{
						// Clearing LianGu stops later calls at the first check, and setting
						// LianGuJinDu to 0 keeps the 70 deadline below from also firing in this
						// call.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// Deadline for the second window at progress 70, with the same penalties and
				// returns as at 40. The process can only get here if it passed the 40 deadline,
				// since failing that one resets progress to 0.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					{
						Entity _ent = entity;
						_ent.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player player && !player.level().isClientSide())
						player.displayClientMessage(Component.literal("炼制失败"), false);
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
						if (_so == null) {
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						{
							ScoreAccess _sa = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
							_sa.set(0);
						}
					}
					{
						// Ends the process as at the first deadline. The next run must start again
						// with LianGu set and GuFang set to 419.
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
	 * Reads an entity's integer score under the objective with the given name. The flag checks in
	 * execute compare this value with 1.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		// getOrCreatePlayerScore adds an entry for the entity if there is none, so reading the
		// score has the side effect of creating a 0 entry.
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		// A missing objective reads as 0, so a flag that was never set and a flag that was reset
		// behave the same.
		return 0;
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu, and 0 when the
	 * entity is not a Player or the open menu is not a MenuAccessor. Callers pass indexes 0 to 17,
	 * which must exist in the menu's slot list.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			// An empty slot gives an empty stack, whose count is 0, so an empty slot and a
			// non-player entity both read as 0.
			ItemStack stack = (menuAccessor.getSlots().get(sltid)).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
