/*
 * Runs one step of a timed crafting process held in the entity's PlayerVariables attachment, and
 * checks a custom container menu. Each call while LianGu is set applies a hidden effect and raises
 * the lg_ke counter, and for GuFang 461 every 30 calls add one point to LianGuJinDu. Between 50
 * and 70 points an exact set of materials in slots 3 to 7 can be added. That sets a scoreboard
 * flag and parks any enchanted inputs from slots 2 to 7 in slots 10 to 17. At 70 without the flag
 * the run fails. At 100 with the flag a random roll either puts the product in slot 9 or fails,
 * and a failure returns the parked stacks, damages the entity and resets hunpo. getEntityScore and
 * getAmountInGUISlot are the shared readers for the flag and for slot counts.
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

public class Ximogugufang3Procedure {
	/**
	 * A null entity returns at once. A non-player or a player without a MenuAccessor menu still
	 * gets the effect, the counters, the damage and the variable resets, but every slot read gives
	 * EMPTY or 0, so the material window can never match for it. world is used only for registry
	 * lookups and damage-type holders.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// All work depends on the LianGu flag. Completion at 100 and failure at 70 both clear it,
		// so calls after that do nothing until something sets it again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Duration 10 ticks, amplifier 0, with the ambient and visible flags both false. The
			// effect is added only on the logical server.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke goes up on every call while LianGu is set, whatever GuFang is. It is reset
				// only inside the GuFang 461 branch below, so with any other GuFang value it keeps
				// growing.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0;
				_vars.markSyncDirty();
			}
			// Only GuFang 461 drives the progress, material and outcome logic below. This check is
			// made once per call, so clearing GuFang further down does not stop the rest of this
			// call.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 461) {
				// lg_ke/20 >= 1.5 is the same as lg_ke >= 30. Starting from 0, the 30th call makes
				// lg_ke 30, which gives 1.5, so lg_ke goes back to 0 and LianGuJinDu gains 1.
				// Reaching 70 points takes 2100 calls and reaching 100 takes 3000.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke/20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0.0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1.0;
						_vars.markSyncDirty();
					}
				}
				// This is an exact double comparison. It holds because LianGuJinDu starts at 0.0
				// and only ever rises by 1.0. The reset below drops progress to 0, so the window
				// and the 70 check later in this same call do not match.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The roll happens only when the material flag is 1. With the flag at 0 the
					// run simply ends at 100, with no product, damage or message. Normally the 70
					// check ends such a run before this point.
					if (getEntityScore("中途加材料", entity) == 1) {
						// The success chance is 0.8 plus 0.002 per liupai_liandao point plus 0.01
						// per LianGuChengGongLv point. For example, 50 and 5 give 0.8 + 0.1 + 0.05
						// = 0.95. Once the sum reaches 1.0 the roll always passes, because
						// Math.random() returns values below 1.
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// Slot 0 is emptied on success only when its stack carries the
							// veldenia:ben_ming_gu enchantment, and otherwise it stays. getOrThrow
							// throws if that enchantment key is absent from the registry.
							if ((((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas) ? _mas.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem)
									_mem.getSlots().get(0).set(ItemStack.EMPTY);
								if (entity instanceof Player _player)
									_player.containerMenu.broadcastChanges();
							}
							// Slot 9 receives the product. While slot 9 still holds an earlier
							// item, the product goes to the player's inventory instead.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem)
								if (_mem.getSlots().get(9).getItem().isEmpty())
									_mem.getSlots().get(9).set(new ItemStack(VeldeniaModItems.XIMOGU.get()).copy());
								else
									ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(VeldeniaModItems.XIMOGU.get()).copy());
							// broadcastChanges pushes the changed menu slots to the client.
							// Without it the screen would show stale contents.
							if (entity instanceof Player _player)
								_player.containerMenu.broadcastChanges();
							// The message is sent only on the server. The false argument puts it
							// in chat rather than the action bar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70bc\u5236\u6210\u529f"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 2 to liupai_liandao, which raises the chance
								// of the next roll by 0.004.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2.0;
								_vars.markSyncDirty();
							}
							{
								// The objective is created as a DUMMY integer objective if it does
								// not exist yet. Setting the score to 0 here keeps the next run
								// from starting with the flag already up.
								final String _objName = "\u4e2d\u9014\u52a0\u6750\u6599";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null) {
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								// The score is keyed by the entity's scoreboard name through
								// forNameOnly, the same way getEntityScore reads it.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success slots 10 to 17 are emptied without returning their
							// contents. These are the slots where the material step parked
							// enchanted input stacks.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem)
								_mem.getSlots().get(10).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem)
								_mem.getSlots().get(11).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem)
								_mem.getSlots().get(12).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem)
								_mem.getSlots().get(13).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem)
								_mem.getSlots().get(14).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem)
								_mem.getSlots().get(15).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem)
								_mem.getSlots().get(16).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem)
								_mem.getSlots().get(17).set(ItemStack.EMPTY);
							if (entity instanceof Player _player)
								_player.containerMenu.broadcastChanges();
						} else {
							// A failed roll first hands the player a copy of each parked stack in
							// slots 10 to 17, with its count taken from getAmountInGUISlot. The
							// slots are cleared only after that.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas) ? _mas.getSlots().get(10).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas) ? _mas.getSlots().get(11).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas) ? _mas.getSlots().get(12).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas) ? _mas.getSlots().get(13).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas) ? _mas.getSlots().get(14).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas) ? _mas.getSlots().get(15).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas) ? _mas.getSlots().get(16).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas) ? _mas.getSlots().get(17).getItem() : ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are cleared after the give loop above. If this ran first,
							// the copies would read empty stacks and the parked items would be
							// lost.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem)
								_mem.getSlots().get(10).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem)
								_mem.getSlots().get(11).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem)
								_mem.getSlots().get(12).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem)
								_mem.getSlots().get(13).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem)
								_mem.getSlots().get(14).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem)
								_mem.getSlots().get(15).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem)
								_mem.getSlots().get(16).set(ItemStack.EMPTY);
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem)
								_mem.getSlots().get(17).set(ItemStack.EMPTY);
							if (entity instanceof Player _player)
								_player.containerMenu.broadcastChanges();
							// The damage is zhuanshu times 10 with a generic damage source. For
							// example, zhuanshu 3 deals 30 damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo and not taken off the current
								// value. With zuida_hunpo 100 and zhuanshu 3 it becomes 70,
								// whatever hunpo was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
							{
								final String _objName = "\u4e2d\u9014\u52a0\u6750\u6599";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null) {
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Once the flag is 1 this whole check is skipped, so materials are consumed at
				// most once per run. It runs before the 70-point check, so materials placed when
				// progress is exactly 70 still set the flag in time to prevent the failure.
				if (!(getEntityScore("中途加材料", entity) == 1)) {
					// The window is 50 to 70 inclusive. Counts must match exactly: 25 in slot 3, 5
					// in slot 4, 1 in slot 5, 2 in slot 6, and slot 7 empty. A larger stack does not
					// qualify. For non-players, the slots read as empty and the check never passes.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
							&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
							&& ((((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas) ? _mas.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.KONGJIECAO.get().asItem()) && getAmountInGUISlot(entity, 3) == 25)
							&& ((((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas) ? _mas.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.JIEKONGHUA.get().asItem()) && getAmountInGUISlot(entity, 4) == 5)
							&& ((((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas) ? _mas.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIZHUANYUMAOGU.get()) && getAmountInGUISlot(entity, 5) == 1)
							&& ((((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas) ? _mas.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAISHOUBAOPI.get()) && getAmountInGUISlot(entity, 6) == 2
							&& (((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas) ? _mas.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 7) == 0)) {
						{
							// The flag is set before any stack moves. From here on the window
							// check is skipped and the 70-point failure no longer applies to this
							// run.
							final String _objName = "\u4e2d\u9014\u52a0\u6750\u6599";
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective(_objName);
							if (_so == null) {
								_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// A stack in slot 2 carrying either veldenia:ben_ming_gu or
						// veldenia:lian_gu_shi_bao_liu is copied, count included, into slot 12.
						// Slot 12 is overwritten without checking what it held.
						if ((((((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas) ? _mas.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
								!= 0))
								|| ((((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas) ? _mas.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
										!= 0))) == true) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem) {
								ItemStack _setstack = (((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas)
										? _mas.getSlots().get(2).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 2));
								_mem.getSlots().get(12).set(_setstack);
								_mem.getSlots().get(2).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slots 3 to 7 follow the same rule, each going to its slot plus 10, so 3
						// goes to 13 and 7 goes to 17. Unlike slot 2, these sources are not
						// emptied inside their own block.
						if ((((((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas) ? _mas.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
								!= 0))
								|| ((((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas) ? _mas.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
										!= 0))) == true) {
							// setCount restores the count read from the live slot, so the parked
							// copy holds the full stack. For slot 3 that is the 25 the window
							// required.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem) {
								ItemStack _setstack = (((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas)
										? _mas.getSlots().get(3).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								_mem.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas) ? _mas.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
								!= 0))
								|| ((((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas) ? _mas.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
										!= 0))) == true) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem) {
								ItemStack _setstack = (((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas)
										? _mas.getSlots().get(4).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_mem.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas) ? _mas.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
								!= 0))
								|| ((((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas) ? _mas.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
										!= 0))) == true) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem) {
								ItemStack _setstack = (((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas)
										? _mas.getSlots().get(5).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_mem.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas) ? _mas.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
								!= 0))
								|| ((((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas) ? _mas.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
										!= 0))) == true) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem) {
								ItemStack _setstack = (((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas)
										? _mas.getSlots().get(6).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_mem.getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas) ? _mas.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))
								!= 0))
								|| ((((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas) ? _mas.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
										!= 0))) == true) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem) {
								ItemStack _setstack = (((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mas)
										? _mas.getSlots().get(7).getItem()
										: ItemStack.EMPTY)).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								_mem.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slots 3 to 7 are consumed here. Slot 2 is moved above when enchanted
						// and emptied there.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem)
							_mem.getSlots().get(3).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem)
							_mem.getSlots().get(4).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem)
							_mem.getSlots().get(5).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem)
							_mem.getSlots().get(6).set(ItemStack.EMPTY);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem)
							_mem.getSlots().get(7).set(ItemStack.EMPTY);
						// A single broadcast after the five clears sends all the emptied material
						// slots to the client together.
						if (entity instanceof Player _player)
							_player.containerMenu.broadcastChanges();
					}
				}
				// Reaching 70 without added materials fails the process. It applies the same
				// damage, hunpo and message as a failed roll, resets the score, hands back the
				// stacks kept in slots 10 to 17 and ends the run.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !(getEntityScore("中途加材料", entity) == 1)) {
					// This uses the same zhuanshu times 10 damage and the same hunpo reset from
					// zuida_hunpo as a failed roll at 100.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70bc\u5236\u5931\u8d25"), false);
					// The loop copies each whole stack, count included, gives it to the player,
					// then clears the slot. Doing the give before the clear for each slot keeps
					// the item from being lost.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The flag objective is created if it is absent and set to 0. It is 0
						// already when this branch runs, so this only makes sure the entry exists.
						final String _objName = "\u4e2d\u9014\u52a0\u6750\u6599";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null) {
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing LianGu, GuFang and progress ends the run, so the next call
						// stops at the LianGu check.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns the entity's score in the named objective. When the objective does not exist it
	 * returns 0, so a fresh world reads as no materials added.
	 */
	private static int getEntityScore(String score, Entity entity) {
		{
			Scoreboard _sc = entity.level().getScoreboard();
			Objective _so = _sc.getObjective(score);
			if (_so != null)
				return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		}
		return 0;
	}

	/**
	 * Returns the stack count in a menu slot of the player's open container, or 0 for non-players
	 * and for menus that are not a MenuAccessor.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mem) {
			ItemStack stack = _mem.getSlots().get(sltid).getItem();
			// A null stack counts as 0. An empty stack gives its own count, which the window check
			// relies on when it requires slot 7 to read 0.
			return stack != null ? stack.getCount() : 0;
		}
		return 0;
	}
}
