/*
 * Each call to execute advances a refining run that can end by giving one SIZHUANZHANYIGU item.
 * The run's state is shared across three places: the entity's PLAYER_VARIABLES attachment (LianGu,
 * GuFang, lg_ke, LianGuJinDu), two scoreboard objectives that mark the midway material stages as
 * done, and slots 0-17 of the player's open MenuAccessor menu. While LianGu is set, every call
 * counts up lg_ke, and only when GuFang is 279 does that count turn into progress in LianGuJinDu.
 * Exact items must be placed in input slots 0-7 once between progress 20 and 40 and once between
 * 50 and 70; missing a stage by 40 or 70 ends the run with damage. At progress 100, if both stages
 * were met, a chance roll decides between the product and a failure penalty, and the two private
 * helpers supply the score and slot-count reads this depends on.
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
 * Holds no state of its own; everything persists in the player attachment, the scoreboard and the
 * open menu, so the static methods can be called for any entity in any order.
 */
public class Sizhuanzhanyigu2Procedure {
	/**
	 * Slot work needs the entity to be a player with a MenuAccessor menu open. For any other
	 * entity the variable and scoreboard updates still run, but every slot read yields an empty
	 * stack and count 0, so neither midway stage can be met. world is used only to resolve the
	 * damage type and the enchantment registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Everything below runs only while LianGu is true; each path that ends a run clears it, so
		// later calls do nothing until it is set again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			if (entity instanceof LivingEntity _livEnt0 && !_livEnt0.level().isClientSide()) {
				// The effect lasts 10 ticks and is renewed on each server-side call, so it lapses
				// shortly after calls stop; passing false for ambient and visible hides its
				// particles.
				_livEnt0.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke rises on every call while LianGu is set, even when GuFang is not 279, and
				// is reset only when it turns into a progress step below.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only formula 279 is handled; for any other GuFang nothing changes except lg_ke and
			// the effect.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 279) {
				// Converts counted calls into one progress step once lg_ke divided by 20 reaches
				// 1.5, then restarts the count at 0. Progress therefore rises by at most one per
				// call here, so the equality checks against 40, 70 and 100 below are hit rather
				// than skipped over.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// The completion check runs before the stage checks. Because it resets progress to
				// 0 and clears LianGu first, none of the later checks in this method fire in the
				// same call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// The run is closed before the outcome is decided. When either stage score
						// is not 1, the run simply ends with no product, no penalty, and slots
						// 10-17 left as they are.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both midway material stages must have been completed
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// The success chance is 0.4, plus 0.0005 per point of liupai_liandao, plus
						// 0.01 per point of LianGuChengGongLv. For example, 200 and 10 give 0.4 +
						// 0.1 + 0.1 = 0.6. Math.random() returns values in [0, 1), so any total of
						// 1 or more always succeeds.
						if (Math.random() < 0.4 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.0005 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// Slot 9 is the output. The product goes there, or to the player's
								// inventory when slot 9 still holds an earlier item, and this
								// happens only when the player's open menu is a MenuAccessor.
								final var setstack_index = 9;
								// The product is built fresh and forced to a count of 1, so one
								// success yields exactly one item.
								final var setstack_slotitem_setstack_copy = new ItemStack(VeldeniaModItems.SIZHUANZHANYIGU.get()).copy();
								setstack_slotitem_setstack_copy.setCount(1);
								// isEmpty counts a slot with no item or a zero count as free, so
								// only a real leftover stack diverts the product to the inventory.
								if (_menu.getSlots().get(setstack_index).getItem().isEmpty())
									_menu.getSlots().get(setstack_index).set(setstack_slotitem_setstack_copy);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, setstack_slotitem_setstack_copy);
								// broadcastChanges sends the changed slot to the client so the
								// open screen shows the product at once.
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 8 to liupai_liandao, which raises the chance
								// of later runs by 0.004 (8 × 0.0005).
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 8;
								_vars.markSyncDirty();
							}
							{
								// Both stage objectives go back to 0 so the next run must meet
								// both stages again. Each objective is created first when the
								// scoreboard lacks it, because a score can only be set within an
								// existing objective.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								// The score is keyed by the entity's scoreboard name, the same key
								// getEntityScore reads.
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
							// On success the kept items in slots 10-17 are consumed: the slots are
							// emptied and nothing is returned.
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
							// Return the kept items from slots 10-17 to the player
							if (entity instanceof Player _player) {
								final var getamount_index = 10;
								// The anonymous helper returns a copy of the slot's stack, or a
								// copy of the empty stack when no MenuAccessor menu is open.
								// Working on a copy leaves the slot's own stack intact until all
								// slots are cleared further down.
								final var getamount_slotitem_setstack_copy = new Object() {
									public ItemStack copy(Entity _srcEnt, int _index) {
										ItemStack _retval = ItemStack.EMPTY;
										if (_srcEnt instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											_retval = _menu.getSlots().get(_index).getItem();
										return _retval.copy();
									}
								}.copy(entity, getamount_index);
								// The count is read again from the same slot, so it matches the
								// copy; an empty slot gives 0.
								getamount_slotitem_setstack_copy.setCount(getAmountInGUISlot(entity, getamount_index));
								ItemHandlerHelper.giveItemToPlayer(_player, getamount_slotitem_setstack_copy);
							}
							if (entity instanceof Player _player) {
								// Same return step for slot 11; slots 12 to 17 follow one block
								// each in the same pattern.
								final var getamount_index = 11;
								final var getamount_slotitem_setstack_copy = new Object() {
									public ItemStack copy(Entity _srcEnt, int _index) {
										ItemStack _retval = ItemStack.EMPTY;
										if (_srcEnt instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											_retval = _menu.getSlots().get(_index).getItem();
										return _retval.copy();
									}
								}.copy(entity, getamount_index);
								getamount_slotitem_setstack_copy.setCount(getAmountInGUISlot(entity, getamount_index));
								ItemHandlerHelper.giveItemToPlayer(_player, getamount_slotitem_setstack_copy);
							}
							if (entity instanceof Player _player) {
								final var getamount_index = 12;
								final var getamount_slotitem_setstack_copy = new Object() {
									public ItemStack copy(Entity _srcEnt, int _index) {
										ItemStack _retval = ItemStack.EMPTY;
										if (_srcEnt instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											_retval = _menu.getSlots().get(_index).getItem();
										return _retval.copy();
									}
								}.copy(entity, getamount_index);
								getamount_slotitem_setstack_copy.setCount(getAmountInGUISlot(entity, getamount_index));
								ItemHandlerHelper.giveItemToPlayer(_player, getamount_slotitem_setstack_copy);
							}
							if (entity instanceof Player _player) {
								final var getamount_index = 13;
								final var getamount_slotitem_setstack_copy = new Object() {
									public ItemStack copy(Entity _srcEnt, int _index) {
										ItemStack _retval = ItemStack.EMPTY;
										if (_srcEnt instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											_retval = _menu.getSlots().get(_index).getItem();
										return _retval.copy();
									}
								}.copy(entity, getamount_index);
								getamount_slotitem_setstack_copy.setCount(getAmountInGUISlot(entity, getamount_index));
								ItemHandlerHelper.giveItemToPlayer(_player, getamount_slotitem_setstack_copy);
							}
							if (entity instanceof Player _player) {
								final var getamount_index = 14;
								final var getamount_slotitem_setstack_copy = new Object() {
									public ItemStack copy(Entity _srcEnt, int _index) {
										ItemStack _retval = ItemStack.EMPTY;
										if (_srcEnt instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											_retval = _menu.getSlots().get(_index).getItem();
										return _retval.copy();
									}
								}.copy(entity, getamount_index);
								getamount_slotitem_setstack_copy.setCount(getAmountInGUISlot(entity, getamount_index));
								ItemHandlerHelper.giveItemToPlayer(_player, getamount_slotitem_setstack_copy);
							}
							if (entity instanceof Player _player) {
								final var getamount_index = 15;
								final var getamount_slotitem_setstack_copy = new Object() {
									public ItemStack copy(Entity _srcEnt, int _index) {
										ItemStack _retval = ItemStack.EMPTY;
										if (_srcEnt instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											_retval = _menu.getSlots().get(_index).getItem();
										return _retval.copy();
									}
								}.copy(entity, getamount_index);
								getamount_slotitem_setstack_copy.setCount(getAmountInGUISlot(entity, getamount_index));
								ItemHandlerHelper.giveItemToPlayer(_player, getamount_slotitem_setstack_copy);
							}
							if (entity instanceof Player _player) {
								final var getamount_index = 16;
								final var getamount_slotitem_setstack_copy = new Object() {
									public ItemStack copy(Entity _srcEnt, int _index) {
										ItemStack _retval = ItemStack.EMPTY;
										if (_srcEnt instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											_retval = _menu.getSlots().get(_index).getItem();
										return _retval.copy();
									}
								}.copy(entity, getamount_index);
								getamount_slotitem_setstack_copy.setCount(getAmountInGUISlot(entity, getamount_index));
								ItemHandlerHelper.giveItemToPlayer(_player, getamount_slotitem_setstack_copy);
							}
							// Last return step, for slot 17; after it every kept slot has been
							// handed back.
							if (entity instanceof Player _player) {
								final var getamount_index = 17;
								final var getamount_slotitem_setstack_copy = new Object() {
									public ItemStack copy(Entity _srcEnt, int _index) {
										ItemStack _retval = ItemStack.EMPTY;
										if (_srcEnt instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
											_retval = _menu.getSlots().get(_index).getItem();
										return _retval.copy();
									}
								}.copy(entity, getamount_index);
								getamount_slotitem_setstack_copy.setCount(getAmountInGUISlot(entity, getamount_index));
								ItemHandlerHelper.giveItemToPlayer(_player, getamount_slotitem_setstack_copy);
							}
							// Clearing runs only after all eight copies were handed out; clearing
							// first would leave nothing to return.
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
							// Failure damage is 10 per point of zhuanshu with a generic source;
							// for example, zhuanshu 3 deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo, not lowered from its current
								// value. With zuida_hunpo 100 and zhuanshu 3 it becomes 70
								// whatever it held before, and repeated failures give that same
								// value.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// The stage objectives are reset as on success, so a failed roll
								// also requires both stages to be met again in the next run.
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
				// First midway material stage: progress 20-40 with the required items in slots 0-7
				if (getEntityScore("中途加材料1", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
						&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								? _menu.getSlots().get(0).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 0) == 0)
						&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 1) == 0)
						&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
								&& getAmountInGUISlot(entity, 2) == 0)
						&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Items.GLOWSTONE_DUST && getAmountInGUISlot(entity, 3) == 5)
						&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Items.BOOK && getAmountInGUISlot(entity, 4) == 10)
						&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Items.INK_SAC && getAmountInGUISlot(entity, 5) == 15)
						&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Items.GLOWSTONE_DUST && getAmountInGUISlot(entity, 6) == 15)
						&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 7) == 64)) {
					{
						// Reaching here needs exact counts: slot 3 holds five glowstone dust, slot
						// 4 ten books, slot 5 fifteen ink sacs, slot 6 fifteen glowstone dust,
						// slot 7 sixty-four GUCAIYUANSHI, and slots 0-2 are empty. A stack of 6 in
						// slot 3, or any item in slots 0-2, fails the check. Setting the score to
						// 1 stops this stage from being met again and stops the progress-40
						// failure below from firing in this same call.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料1");
						if (_so == null)
							_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Items with a keeping enchantment are moved to slots 13-17 before the inputs are cleared
					if ((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
							|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Reaching here needs a nonzero level of ben_ming_gu or
						// lian_gu_shi_bao_liu on slot 3's stack. Both lookups use getOrThrow, so
						// both enchantments must be registered or the check throws. Each later
						// block maps input slot n to slot n + 10 the same way.
						final var setstack_index = 13;
						final var setstack_slotitem_setstack_copy = new Object() {
							public ItemStack copy(Entity _srcEnt, int _index) {
								ItemStack _retval = ItemStack.EMPTY;
								if (_srcEnt instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_retval = _menu.getSlots().get(_index).getItem();
								return _retval.copy();
							}
						}.copy(entity, 3);
						setstack_slotitem_setstack_copy.setCount(getAmountInGUISlot(entity, 3));
						// The target slot is overwritten, not merged, so anything already in slot
						// 13 is replaced.
						_menu.getSlots().get(setstack_index).set(setstack_slotitem_setstack_copy);
						_player.containerMenu.broadcastChanges();
					}
					if ((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
							|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Same keep step for slot 4 into slot 14, with the same enchantment test.
						final var setstack_index = 14;
						final var setstack_slotitem_setstack_copy = new Object() {
							public ItemStack copy(Entity _srcEnt, int _index) {
								ItemStack _retval = ItemStack.EMPTY;
								if (_srcEnt instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_retval = _menu.getSlots().get(_index).getItem();
								return _retval.copy();
							}
						}.copy(entity, 4);
						setstack_slotitem_setstack_copy.setCount(getAmountInGUISlot(entity, 4));
						_menu.getSlots().get(setstack_index).set(setstack_slotitem_setstack_copy);
						_player.containerMenu.broadcastChanges();
					}
					if ((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
							|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Same keep step for slot 5 into slot 15.
						final var setstack_index = 15;
						final var setstack_slotitem_setstack_copy = new Object() {
							public ItemStack copy(Entity _srcEnt, int _index) {
								ItemStack _retval = ItemStack.EMPTY;
								if (_srcEnt instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_retval = _menu.getSlots().get(_index).getItem();
								return _retval.copy();
							}
						}.copy(entity, 5);
						setstack_slotitem_setstack_copy.setCount(getAmountInGUISlot(entity, 5));
						_menu.getSlots().get(setstack_index).set(setstack_slotitem_setstack_copy);
						_player.containerMenu.broadcastChanges();
					}
					if ((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
							|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Same keep step for slot 6 into slot 16.
						final var setstack_index = 16;
						final var setstack_slotitem_setstack_copy = new Object() {
							public ItemStack copy(Entity _srcEnt, int _index) {
								ItemStack _retval = ItemStack.EMPTY;
								if (_srcEnt instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_retval = _menu.getSlots().get(_index).getItem();
								return _retval.copy();
							}
						}.copy(entity, 6);
						setstack_slotitem_setstack_copy.setCount(getAmountInGUISlot(entity, 6));
						_menu.getSlots().get(setstack_index).set(setstack_slotitem_setstack_copy);
						_player.containerMenu.broadcastChanges();
					}
					if ((((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true)
							|| (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Same keep step for slot 7 into slot 17. Slots 10-12 are never filled
						// here, because stage 1 requires slots 0-2 to be empty.
						final var setstack_index = 17;
						final var setstack_slotitem_setstack_copy = new Object() {
							public ItemStack copy(Entity _srcEnt, int _index) {
								ItemStack _retval = ItemStack.EMPTY;
								if (_srcEnt instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_retval = _menu.getSlots().get(_index).getItem();
								return _retval.copy();
							}
						}.copy(entity, 7);
						setstack_slotitem_setstack_copy.setCount(getAmountInGUISlot(entity, 7));
						_menu.getSlots().get(setstack_index).set(setstack_slotitem_setstack_copy);
						_player.containerMenu.broadcastChanges();
					}
					// Inputs are cleared only after all five keep checks, since each check reads
					// its source slot. Items without either enchantment are consumed.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(0).set(ItemStack.EMPTY);
						_menu.getSlots().get(1).set(ItemStack.EMPTY);
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Second midway material stage: progress 50-70 with the required items in slots 0-7
				if (getEntityScore("中途加材料2", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 0) == 64)
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& getAmountInGUISlot(entity, 1) == 64)
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
										&& getAmountInGUISlot(entity, 2) == 64)
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 3) == 0)
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 4) == 0)
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 5) == 0)
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 6) == 0)
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
										? _menu.getSlots().get(7).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 7) == 0))) {
					{
						// Stage 2 needs three full stacks of 64 GUCAIYUANSHI in slots 0-2 and
						// slots 3-7 empty. Unlike stage 1, nothing is kept into slots 10-17, so
						// all these inputs are consumed. Setting the score to 1 here, before the
						// progress-70 check below, means items delivered exactly at 70 are not
						// treated as a miss.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料2");
						if (_so == null)
							_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Clearing in the same call as the score update means the same stacks cannot
					// satisfy the stage twice.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(0).set(ItemStack.EMPTY);
						_menu.getSlots().get(1).set(ItemStack.EMPTY);
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Progress 40 is the last chance for stage 1: if its score is still not 1, the run
				// fails. The stage 1 check above already ran in this call, so materials placed
				// exactly at progress 40 still count.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// Same penalty as a failed roll: 10 damage per point of zhuanshu.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// As on a failed roll, hunpo is set to zuida_hunpo minus 10 per point of
						// zhuanshu.
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// This loop copies each of slots 10-17 before emptying it, returning any items
					// kept in stage 1 one slot at a time.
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
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Progress is back at 0 after this reset, so the progress-70 check below
						// cannot also fire in this call.
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// Progress 70 is the last chance for stage 2. The stage 2 check above has already
				// run in this call, so delivery at exactly 70 is accepted.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Same return loop as the progress-40 failure: each kept slot is copied to
						// the player, then emptied.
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
	 * Returns 0 when the named objective does not exist, which the stage checks read as not done.
	 * Reading through getOrCreatePlayerScore adds a score entry of 0 for the holder when none
	 * exists, so a read can change the scoreboard.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboard = entity.level().getScoreboard();
		Objective _scoreboardobjective = _scoreboard.getObjective(score);
		if (_scoreboardobjective != null) {
			return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scoreboardobjective).get();
		}
		return 0;
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu, or 0 when the
	 * entity is not a player or has another menu open. An empty slot also reports 0, which the
	 * stage checks pair with the AIR item test.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccess) {
			ItemStack stack = _menuAccess.getSlots().get(sltid).getItem();
			// A null slot item falls through to the final return of 0, the same as an empty slot.
			if (stack != null) {
				return stack.getCount();
			}
		}
		return 0;
	}
}
