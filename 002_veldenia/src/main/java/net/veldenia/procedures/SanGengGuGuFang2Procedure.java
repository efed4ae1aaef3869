/*
 * Runs one step of a timed crafting session for the recipe selected by GuFang 531, using the
 * player data attached to the entity and two scoreboard objectives as shared state. Each call
 * while LianGu is set refreshes a short effect and bumps the lg_ke counter; when that counter
 * crosses its threshold it resets and the progress value LianGuJinDu rises by one. While progress
 * is between 20 and 40, and again between 50 and 70, the player must fill menu slots 0 to 7 with
 * exact stacks, which sets the matching score to 1; missing the deadline at 40 or 70 ends the
 * session with a penalty. At 100 a random roll either places the product in slot 9 or hands back
 * the stacks kept in slots 10 to 17 and applies heavy damage. The two helpers read a score and a
 * slot count, each giving 0 when there is nothing to read.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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

public class SanGengGuGuFang2Procedure {
	/**
	 * Advances the session by one call. Every later step reads and writes the same
	 * PLAYER_VARIABLES attachment, so the order of the blocks below matters: the final roll, then
	 * the two acceptance checks, then the two deadline checks. A null entity does nothing. Menu
	 * slot work only happens when the entity is a Player whose open container is a MenuAccessor;
	 * otherwise the data and score changes still run.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Applied only on the logical server with a 10-tick duration and hidden particles, so
			// the effect has to be renewed by repeated calls to stay active.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// The counter rises on every call while LianGu is set, before the recipe check, so
				// it also advances when GuFang holds another value.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 531) {
				// Progress only moves once lg_ke divided by 20 reaches 1.5, which turns many calls
				// into a single progress point.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Zeroing lg_ke here means each progress point needs a fresh run of calls,
						// and progress grows by at most one per call.
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Progress grows by exactly one each time, so it reaches 100 and this block runs
				// once per session. All of the session state is cleared first, so the session ends
				// whatever happens next.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// Because progress is zero after this, the later acceptance and deadline
						// checks in the same call cannot match, since they need 20 to 40, 50 to
						// 70, 40 or 70.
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
						// When either mid-crafting score is not 1, the session still ends here,
						// with no roll, message, item return or score reset.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both mid-crafting materials must have been added before the final roll
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// The chance is 0.2 plus liupai_liandao × 0.00025 plus LianGuChengGongLv ×
						// 0.01. For example, liupai_liandao 400 and LianGuChengGongLv 10 give 0.2
						// + 0.1 + 0.1 = 0.4. Since Math.random() is below 1, any total of 1 or
						// more always succeeds.
						if (Math.random() < (0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.00025 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product is a fresh stack of one SANGENGGU.
								ItemStack _setstack = new ItemStack((VeldeniaModItems.SANGENGGU.get())).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// Pushes the changed slot contents to the client side of the open
								// menu.
								_player.containerMenu.broadcastChanges();
							}
							// The success message is sent only from the server.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 20 to liupai_liandao, which raises the next
								// roll's chance by 20 × 0.00025 = 0.005.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 20;
								_vars.markSyncDirty();
							}
							{
								// Creates the objective as a dummy integer objective if it is
								// missing, then sets this entity's score to 0. Zeroing both scores
								// reopens both material checks for the next session. The same
								// create-then-set pattern is used wherever a score is written
								// below.
								final String _objName = "中途加材料1";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								final String _objName = "中途加材料2";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the stacks kept in slots 10 to 17 are cleared without
							// being returned, so they are used up along with the craft.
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
							// Failed: return the kept items to the player
							if (entity instanceof Player _player) {
								// Copies the stack in storage slot 10 and sets the copy's count
								// from the same slot, then gives it to the player. Slots 11 to 17
								// are handled the same way in turn.
								ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The storage slots are emptied only after all eight copies have been
							// handed out, so their contents are not handed out twice by a later
							// step.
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
							// Failure damage is zhuanshu × 1000, for example 3000 at zhuanshu 3.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 1000));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set rather than reduced: it becomes zuida_hunpo minus
								// zhuanshu × 10, so zuida_hunpo 100 with zhuanshu 3 leaves 70
								// whatever hunpo was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// The failure path also zeroes both mid-crafting scores, just like
								// the success path.
								final String _objName = "中途加材料1";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								final String _objName = "中途加材料2";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// First mid-crafting material, accepted between 20 and 40 progress
				if ((getEntityScore("中途加材料1", entity) == 1 ? false : true)
						&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40))
						&& (((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot
								? _slot.getSlots().get(0).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 0) == 0))
						&& (((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot
								? _slot.getSlots().get(1).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 1) == 0))
						&& (((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot
								? _slot.getSlots().get(2).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 2) == 0))
						&& (((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot
								? _slot.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHIQUZHIZHONG.get())
								&& (getAmountInGUISlot(entity, 3) == 5))
						&& (((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot
								? _slot.getSlots().get(4).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.YUEGU.get())
								&& (getAmountInGUISlot(entity, 4) == 1))
						&& (((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot
								? _slot.getSlots().get(5).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.YUEGU.get())
								&& (getAmountInGUISlot(entity, 5) == 1))
						&& (((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot
								? _slot.getSlots().get(6).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.NILVHUA.get().asItem())
								&& (getAmountInGUISlot(entity, 6) == 64))
						&& (((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot
								? _slot.getSlots().get(7).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHE_YA_5.get())
								&& (getAmountInGUISlot(entity, 7) == 5))) {
					{
						// Reaching this block needs exact counts, not minimums. Slots 0 to 2 must
						// be empty, slot 3 must hold 5 SHIQUZHIZHONG, slots 4 and 5 must each hold
						// 1 YUEGU, slot 6 must hold 64 NILVHUA and slot 7 must hold 5 SHE_YA_5.
						// Setting the score to 1 closes this window for the rest of the session.
						final String _objName = "中途加材料1";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null)
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
					// Enchanted materials are kept in the matching storage slot
					if (((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0))
							|| (((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// A stack in slot 3 with either enchantment at any level is copied at full
						// count into slot 13, replacing whatever that storage slot held. Slots 4
						// to 7 map to 14 to 17 the same way, and slots 0 to 2 are skipped because
						// this recipe requires them to be empty.
						ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_menu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0))
							|| (((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Slot 4 is copied into storage slot 14 under the same enchantment rule.
						ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_menu.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0))
							|| (((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Slot 5 is copied into storage slot 15 under the same enchantment rule.
						ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_menu.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0))
							|| (((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Slot 6 is copied into storage slot 16 under the same enchantment rule.
						ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_menu.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0))
							|| (((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
									world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
							&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Slot 7 is copied into storage slot 17 under the same enchantment rule.
						ItemStack _setstack = (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_menu.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// All eight input slots are emptied after the copies are made, so only the
						// enchanted stacks survive, in storage, and the rest are used up.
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
				// Second mid-crafting material, accepted between 50 and 70 progress
				if ((getEntityScore("中途加材料2", entity) == 1 ? false : true)
						&& (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70))
						&& ((((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.SHIKEJUN.get().asItem())
								&& (getAmountInGUISlot(entity, 0) == 64))
						&& (((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.ZHOUHUICAO.get().asItem())
								&& (getAmountInGUISlot(entity, 1) == 64))
						&& (((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.ZHOUWENHUA.get().asItem())
								&& (getAmountInGUISlot(entity, 2) == 64))
						&& (((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 3) == 0))
						&& (((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 4) == 0))
						&& (((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 5) == 0))
						&& (((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 6) == 0))
						&& (((entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slot ? _slot.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 7) == 0)))) {
					{
						// Accepted only when slots 0, 1 and 2 hold exactly 64 SHIKEJUN, 64
						// ZHOUHUICAO and 64 ZHOUWENHUA, and slots 3 to 7 are empty. Unlike the
						// first material, none of these stacks is copied into storage, so all of
						// them are used up when the slots are cleared below.
						final String _objName = "中途加材料2";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null)
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
					}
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
				// This runs after both acceptance checks in the same call, so a first material
				// accepted at exactly progress 40 has already set its score to 1 and escapes the
				// penalty. Missing it costs zhuanshu × 10 damage (30 at zhuanshu 3) and ends the
				// session. As with the final failure, the stacks kept in slots 10 to 17 go back
				// to the player.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// The same zhuanshu × 10 value is used for this damage and for the hunpo
					// reduction set next.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// As in the final failure, hunpo becomes zuida_hunpo minus zhuanshu × 10
						// instead of being lowered from its current value.
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						// Each storage slot is copied before it is emptied, because setting the
						// slot to EMPTY replaces the stack the copy was read from.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						final String _objName = "中途加材料";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null)
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// With progress back at 0, the deadline check at 70 below cannot also fire
						// in this same call.
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Clearing GuFang and LianGu stops later calls from advancing this session
						// until something sets them again.
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// The second material window, 50 to 70, is checked earlier in this same call, so a
				// correct fill made at exactly progress 70 has already set its score to 1 and
				// escapes this penalty.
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
						// Each storage slot 10 to 17 is returned and then emptied, in the same way
						// as the first deadline penalty.
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						final String _objName = "中途加材料";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null)
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// This resets progress and ends the session, the same as the first
						// deadline penalty.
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
	 * Reads the score for the entity's scoreboard name on the named objective. It returns 0 when
	 * the objective does not exist. When the objective exists but the holder has no entry yet,
	 * getOrCreatePlayerScore adds one, which starts at 0.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scoreboardCur = entity.level().getScoreboard();
		Objective _scoreboardObjectiveCur = _scoreboardCur.getObjective(score);
		if (_scoreboardObjectiveCur != null) {
			return _scoreboardCur.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scoreboardObjectiveCur).get();
		}
		return 0;
	}

	/**
	 * Returns the stack count in the given menu slot. It returns 0 when the entity is not a
	 * Player, when the open container is not a MenuAccessor, or when the slot is empty, because an
	 * empty stack counts as 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
