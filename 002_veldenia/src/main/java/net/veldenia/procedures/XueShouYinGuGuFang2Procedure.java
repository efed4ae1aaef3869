/*
 * Runs one step of a multi-stage crafting run inside a custom menu, using the player's data
 * attachment, two scoreboard flags and the menu's slots as its only state. On each call while
 * LianGu is set, it refreshes a short effect and adds one to lg_ke. For recipe GuFang 414, lg_ke
 * in turn advances the progress value LianGuJinDu. In two progress windows the player must put
 * exact stacks into slots 0 to 7; that sets a flag and moves enchanted stacks into holding slots
 * 10 to 17, and missing a window by its last step (40 or 70) ends the run with damage. At progress
 * 100 the flags and a random roll decide between a product in slot 9 and a damaging failure that
 * returns the held stacks.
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
 * Holds no state of its own; every value it works with lives in the player's attachment, the world
 * scoreboard or the slots of the open menu, so repeated calls carry the run forward only through
 * those.
 */
public class XueShouYinGuGuFang2Procedure {
	/**
	 * For the slot work to happen, the entity must be a player whose open menu implements
	 * MenuAccessor with at least 18 slots, because indices 0 to 17 are read directly and a get
	 * past the end of the slot list throws. world is used only for the damage type and the
	 * enchantment registry lookups.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any attachment, scoreboard or slot is touched.
		if (entity == null)
			return;
		// Nothing happens unless a run is active. Every path in this method that ends a run clears
		// LianGu, so later calls stop here until LianGu is set again.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) == true) {
			{
				// The effect lasts 10 ticks at amplifier 0, with ambient and particles off, so it
				// stays on only while calls keep renewing it. The client-side check leaves the
				// effect change to the server.
				if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
					_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			}
			{
				// lg_ke rises by one on every call during a run, whatever the recipe.
				// markSyncDirty flags the changed attachment for syncing, and each later write
				// block repeats it for the same reason.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// All progress, window and outcome logic below belongs to recipe 414; for any other
			// GuFang value only lg_ke grows.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 414) {
				// lg_ke is divided by 20 before it is compared with 1.5. With fractional values
				// the test passes at 30; if the division truncates, the quotient must reach 2,
				// which needs 40. Because lg_ke goes back to 0 each time, this method raises
				// LianGuJinDu by at most one per call, so it passes through 40, 70 and 100
				// exactly.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Resetting lg_ke to 0 rather than subtracting makes each progress step
						// cost a full fresh count of calls.
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// The finish check runs before the window and deadline checks. It sets LianGuJinDu
				// back to 0, so none of the later checks in the same call can match, and a run
				// that reaches 100 ends in this block.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Progress, recipe and the active flag are cleared together before the
						// outcome is decided, so the run is over whichever branch follows.
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The roll happens only when both window flags are exactly 1. If either is
					// not, the state above has already ended the run, so the call finishes with no
					// product, no damage and the held slots untouched.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// Math.random returns a value in [0, 1), so the chance of success equals
						// the sum, and any sum of 1 or more always succeeds. For example,
						// liupai_liandao 400 and LianGuChengGongLv 10 give 0.2 + 0.1 + 0.1 = 0.4,
						// a 40 percent chance; with both at zero the chance is 20 percent.
						if (Math.random() < 0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.00025 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
								// Exactly one product item is made; setCount(1) fixes the stack at
								// one.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.XUE_SHOU_YIN_GU.get()).copy();
								_setstack.setCount(1);
								if (_menuAccessor.getSlots().get(9).getItem().isEmpty())
									_menuAccessor.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the slot change out through the menu, so
								// the open screen shows the product.
								_player.containerMenu.broadcastChanges();
							}
							// With false, displayClientMessage shows the text in chat rather than
							// the action bar, and the isClientSide test sends it only from the
							// server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 20 to liupai_liandao. That raises the chance
								// on later rolls by 20 × 0.00025 = 0.005, half a percentage point.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 20;
								_vars.markSyncDirty();
							}
							{
								// Both flags are cleared after a success, so the next run has to
								// earn them again. Each block creates the dummy integer objective
								// if it is missing and then sets this player's score to 0.
								final Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								final Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the held stacks in slots 10 to 17 are emptied, not handed
							// back to the player.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
								_menuAccessor.getSlots().get(10).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(11).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(12).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(13).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(14).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(15).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(16).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On a failed roll, each held slot from 10 to 17 is copied at its
							// current count and given to the player. giveItemToPlayer drops at the
							// player whatever does not fit in the inventory.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen ? _plrSlotScreen.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								// The count is read again through getAmountInGUISlot, which gives
								// the same value as the slot's own stack when the menu is a
								// MenuAccessor.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen ? _plrSlotScreen.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen ? _plrSlotScreen.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen ? _plrSlotScreen.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen ? _plrSlotScreen.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen ? _plrSlotScreen.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen ? _plrSlotScreen.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen ? _plrSlotScreen.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are emptied only after all eight copies have been handed
							// out, so every copy still reads the original stack.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
								_menuAccessor.getSlots().get(10).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(11).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(12).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(13).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(14).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(15).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(16).set(ItemStack.EMPTY);
								_menuAccessor.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Failure damage is zhuanshu × 1000 of the generic damage type;
							// zhuanshu 2 deals 2000, a hundred times the deadline penalty further
							// down.
							entity.hurt(new DamageSource(
									world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 1000));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set to zuida_hunpo minus zhuanshu × 10, not reduced by
								// that amount, so repeated failures land on the same value.
								// Example: zuida_hunpo 100 and zhuanshu 2 give 80.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// The flags are cleared here as well, so a failed run leaves no
								// window credit behind for the next one.
								final Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								final Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// First window: while progress is 20 to 40 inclusive and flag 1 is not set, slots
				// 0 to 2 must be empty and slots 3 to 7 must hold exactly 64 XINZANG, one XUEQIGU,
				// one XUEYINGU, one XUEQIGU and 64 GUCAIYUANSHI. The counts must match exactly, so
				// 63 or 2 fails. An empty slot reads as the air item with count 0, which is what
				// ItemStack.EMPTY reports.
				if (getEntityScore("中途加材料1", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40 && (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen
								? _plrSlotScreen.getSlots().get(0).getItem()
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0
								&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen ? _plrSlotScreen.getSlots().get(1).getItem() : ItemStack.EMPTY))
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 1) == 0)
								&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen ? _plrSlotScreen.getSlots().get(2).getItem() : ItemStack.EMPTY))
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 2) == 0)
								&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen ? _plrSlotScreen.getSlots().get(3).getItem() : ItemStack.EMPTY))
										.getItem() == VeldeniaModItems.XINZANG.get() && getAmountInGUISlot(entity, 3) == 64)
								&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen ? _plrSlotScreen.getSlots().get(4).getItem() : ItemStack.EMPTY))
										.getItem() == VeldeniaModItems.XUEQIGU.get() && getAmountInGUISlot(entity, 4) == 1)
								&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen ? _plrSlotScreen.getSlots().get(5).getItem() : ItemStack.EMPTY))
										.getItem() == VeldeniaModItems.XUEYINGU.get() && getAmountInGUISlot(entity, 5) == 1)
								&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen ? _plrSlotScreen.getSlots().get(6).getItem() : ItemStack.EMPTY))
										.getItem() == VeldeniaModItems.XUEQIGU.get() && getAmountInGUISlot(entity, 6) == 1)
								&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen ? _plrSlotScreen.getSlots().get(7).getItem() : ItemStack.EMPTY))
										.getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 7) == 64))) {
					{
						// Flag 1 is set before anything else, so this window cannot fire again on
						// later calls and the deadline check at 40 in this same call already sees
						// it.
						final Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料1");
						if (_so == null) {
							_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Slots 3 to 7 are each checked for a nonzero level of the ben_ming_gu or
					// lian_gu_shi_bao_liu enchantment. A match copies that stack to the slot ten
					// higher (3 to 13 up to 7 to 17) before the inputs are cleared. lookupOrThrow
					// and getOrThrow throw if the enchantment registry or either key is missing.
					if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen ? _plrSlotScreen.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen ? _plrSlotScreen.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen
									? _plrSlotScreen.getSlots().get(3).getItem()
									: ItemStack.EMPTY)
											.copy();
							// The copy keeps the stack's components, including its enchantments,
							// and setCount restores the full amount read from the source slot.
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_menuAccessor.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen ? _plrSlotScreen.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen ? _plrSlotScreen.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen
									? _plrSlotScreen.getSlots().get(4).getItem()
									: ItemStack.EMPTY)
											.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_menuAccessor.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen ? _plrSlotScreen.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen ? _plrSlotScreen.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen
									? _plrSlotScreen.getSlots().get(5).getItem()
									: ItemStack.EMPTY)
											.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_menuAccessor.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen ? _plrSlotScreen.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen ? _plrSlotScreen.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen
									? _plrSlotScreen.getSlots().get(6).getItem()
									: ItemStack.EMPTY)
											.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_menuAccessor.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen ? _plrSlotScreen.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen ? _plrSlotScreen.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen
									? _plrSlotScreen.getSlots().get(7).getItem()
									: ItemStack.EMPTY)
											.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_menuAccessor.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// All input slots are emptied after the copies are made, so stacks without
					// either enchantment are used up and enchanted ones survive only in the
					// holding slots.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
						_menuAccessor.getSlots().get(0).set(ItemStack.EMPTY);
						_menuAccessor.getSlots().get(1).set(ItemStack.EMPTY);
						_menuAccessor.getSlots().get(2).set(ItemStack.EMPTY);
						_menuAccessor.getSlots().get(3).set(ItemStack.EMPTY);
						_menuAccessor.getSlots().get(4).set(ItemStack.EMPTY);
						_menuAccessor.getSlots().get(5).set(ItemStack.EMPTY);
						_menuAccessor.getSlots().get(6).set(ItemStack.EMPTY);
						_menuAccessor.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Second window: while progress is 50 to 70 inclusive and flag 2 is not set, slots
				// 0 to 2 must each hold exactly 64 GUCAIXIANXUE and slots 3 to 7 must be empty.
				if (getEntityScore("中途加材料2", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70 && (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen
								? _plrSlotScreen.getSlots().get(0).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIXIANXUE.get() && getAmountInGUISlot(entity, 0) == 64
								&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen ? _plrSlotScreen.getSlots().get(1).getItem() : ItemStack.EMPTY))
										.getItem() == VeldeniaModItems.GUCAIXIANXUE.get() && getAmountInGUISlot(entity, 1) == 64)
								&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen ? _plrSlotScreen.getSlots().get(2).getItem() : ItemStack.EMPTY))
										.getItem() == VeldeniaModItems.GUCAIXIANXUE.get() && getAmountInGUISlot(entity, 2) == 64)
								&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen ? _plrSlotScreen.getSlots().get(3).getItem() : ItemStack.EMPTY))
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
								&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen ? _plrSlotScreen.getSlots().get(4).getItem() : ItemStack.EMPTY))
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
								&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen ? _plrSlotScreen.getSlots().get(5).getItem() : ItemStack.EMPTY))
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
								&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen ? _plrSlotScreen.getSlots().get(6).getItem() : ItemStack.EMPTY))
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
								&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen ? _plrSlotScreen.getSlots().get(7).getItem() : ItemStack.EMPTY))
										.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0))) {
					{
						// Flag 2 is set first for the same reason as flag 1: the window fires
						// once, and the deadline check at 70 in this call already sees it.
						final Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料2");
						if (_so == null) {
							_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen ? _plrSlotScreen.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen ? _plrSlotScreen.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen
									? _plrSlotScreen.getSlots().get(0).getItem()
									: ItemStack.EMPTY)
											.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 0));
							_menuAccessor.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen ? _plrSlotScreen.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen ? _plrSlotScreen.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen
									? _plrSlotScreen.getSlots().get(1).getItem()
									: ItemStack.EMPTY)
											.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 1));
							_menuAccessor.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen ? _plrSlotScreen.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen ? _plrSlotScreen.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
											ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotScreen
									? _plrSlotScreen.getSlots().get(2).getItem()
									: ItemStack.EMPTY)
											.copy();
							_setstack.setCount(getAmountInGUISlot(entity, 2));
							_menuAccessor.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// As in the first window, slots 0 to 7 are emptied once the flag is set and
					// the copies are done.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
						_menuAccessor.getSlots().get(0).set(ItemStack.EMPTY);
						_menuAccessor.getSlots().get(1).set(ItemStack.EMPTY);
						_menuAccessor.getSlots().get(2).set(ItemStack.EMPTY);
						_menuAccessor.getSlots().get(3).set(ItemStack.EMPTY);
						_menuAccessor.getSlots().get(4).set(ItemStack.EMPTY);
						_menuAccessor.getSlots().get(5).set(ItemStack.EMPTY);
						_menuAccessor.getSlots().get(6).set(ItemStack.EMPTY);
						_menuAccessor.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// First deadline: this fires only when progress is exactly 40 and flag 1 is still
				// unset. The window check above runs earlier in the same call, so filling the
				// slots at progress 40 still avoids it.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// Deadline damage is zhuanshu × 10 of the generic type; zhuanshu 3 deals 30.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// hunpo gets the same absolute reset as after a failed roll, so the two
						// penalties leave it at the same value.
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Each held slot is copied whole, given to the player and emptied straight
					// away, one slot at a time from 10 to 17.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						final Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null) {
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Ends the run. The stash in slots 10 to 17 goes back to the player here.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// Second deadline, mirroring the first: exactly 70 with flag 2 unset. It ends the
				// run as well, so it fires at most once per run.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// The held stacks come back here as at the first deadline, whole and one slot
					// at a time.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						final Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null) {
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing LianGu stops every later call at the first check until a new
						// run is started.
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
	 * Reads the player's score in the named objective by scoreboard name. A missing objective
	 * gives 0, which callers treat the same as an unset flag. When the objective exists,
	 * getOrCreatePlayerScore also adds a zero entry for a player who had none.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _objective = _scoreboard.getObjective(score);
		if (_objective != null)
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _objective).get();
		return 0;
	}

	/**
	 * Returns the stack count in a slot of the player's open menu. A non-player, a menu that is
	 * not a MenuAccessor or an empty slot gives 0, and an index past the end of the menu's slot
	 * list throws.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
			ItemStack stack = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
