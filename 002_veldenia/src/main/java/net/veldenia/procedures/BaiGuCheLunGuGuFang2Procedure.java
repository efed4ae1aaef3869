/*
 * Advances one crafting run for an entity whose PLAYER_VARIABLES attachment has LianGu set and
 * GuFang equal to 399, and settles the run when it ends. Each call bumps the lg_ke counter and
 * turns enough of it into one step of LianGuJinDu. It then checks, in this order: completion at
 * 100, the two material windows (20 to 40 and 50 to 70), and the failure points at exactly 40 and
 * 70. Materials move through the player's open MenuAccessor menu: slots 0 to 7 are inputs, slots
 * 10 to 17 hold kept items and slot 9 receives the product. Two scoreboard objectives, read
 * through getEntityScore, record which material windows were met, and the final roll needs both.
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
 * Holds only static members: execute does all the work, and the two private helpers read a
 * scoreboard score and a menu slot's count.
 */
public class BaiGuCheLunGuGuFang2Procedure {
	/**
	 * The attachment is fetched again for every test instead of being cached, so a change made
	 * earlier in the same call, such as the reset at 100, is seen by every later test. world
	 * supplies the damage-type and enchantment registries; entity may be any Entity, but all menu
	 * and inventory work happens only for a Player.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity is ignored, so getData below is never called on null.
		if (entity == null)
			return;
		// Everything below, including the effect and the lg_ke counter, runs only while LianGu is
		// true; the completion and both failure paths set it back to false, which ends the run.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect is added only on the server side, lasts 10 ticks at amplifier 0, and has
			// ambient and visible both false; it stays on only while this keeps running before
			// those 10 ticks pass.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke grows on every call while LianGu is true, even when GuFang is not 399,
				// because this block sits outside that check.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 399 drives the progress, windows and outcomes below; any other value
			// leaves LianGuJinDu unchanged.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 399) {
				//每30刻炼蛊进度加一
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20) >= 1.5) {
					{
						// Meeting the threshold clears lg_ke instead of subtracting from it, so
						// LianGuJinDu rises by at most one per call and any surplus in lg_ke is
						// dropped.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						// Because progress moves in steps of one, it passes through every value,
						// so the equality tests against 40, 70 and 100 below cannot be skipped.
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				//进度满100时结算
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// The run is reset before the outcome is decided, so whichever branch
						// follows, or neither, the run is over. With LianGuJinDu back at 0, the
						// window and failure tests further down, which need 20 or more, cannot
						// fire in this same call.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both window scores must be 1; otherwise the run ends here with no product,
					// no damage, and slots 10 to 17 left as they are. If both are 1, the roll
					// succeeds with chance 0.2 + liupai_liandao × 0.00025 + LianGuChengGongLv ×
					// 0.01. For example, 400 and 10 give 0.2 + 0.1 + 0.1 = 0.4. A sum of 1 or more
					// always succeeds, because Math.random() is below 1.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						//计算炼制成功率
						if (Math.random() < 0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.00025
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							{
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item. It is placed only when the
								// open menu is a MenuAccessor.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.BAI_GU_CHE_LUN_GU.get()).copy();
								// Exactly one product item is made per success.
								_setstack.setCount(1);
								// Slot 9 is tested only for emptiness, not for item type, so a
								// stack of the same product already there is not added to; the new
								// item goes to the inventory instead.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									if (_menu.getSlots().get(9).getItem().isEmpty())
										_menu.getSlots().get(9).set(_setstack);
									else
										ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges pushes slot edits to the client; each group of
								// slot writes in this method ends with such a call.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									_player.containerMenu.broadcastChanges();
							}
							// Sent only on the server side; with the flag false it goes to chat
							// rather than the action bar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal((("\u70bc\u5236\u6210\u529f"))), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 20 to liupai_liandao, which the roll weighs at
								// 0.00025 per point, so one success raises later chances by 0.005.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 20;
								_vars.markSyncDirty();
							}
							{
								// Both window scores go back to 0 so the next run must meet both
								// windows again. The objective is created first when missing, so
								// the set never targets a null objective.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal(("中途加材料1")), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal(("中途加材料2")), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								// Slots 10 to 17 are emptied after the product is placed, so on
								// success the kept items are used up and not returned.
								ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_menu.getSlots().get(10).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_menu.getSlots().get(11).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_menu.getSlots().get(12).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_menu.getSlots().get(13).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_menu.getSlots().get(14).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_menu.getSlots().get(15).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_menu.getSlots().get(16).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_menu.getSlots().get(17).set(_setstack);
							}
							// One broadcast covers all eight clears above.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
								_player.containerMenu.broadcastChanges();
						} else {
							//给予自身材料
							{
								// Each of slots 10 to 17 is copied and handed to the player before
								// the slots are cleared further down. Reversing that order would
								// hand back empty stacks. Without a MenuAccessor menu the copy is
								// an empty stack, and its count comes out 0 from
								// getAmountInGUISlot.
								ItemStack _setstack = (entity instanceof Player _plrSlotItem
										&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(10).getItem()
												: ItemStack.EMPTY).copy();
								// The count is read from the slot again, so the copy matches the
								// slot's current size.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								if (entity instanceof Player _player)
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							{
								ItemStack _setstack = (entity instanceof Player _plrSlotItem
										&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(11).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								if (entity instanceof Player _player)
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							{
								ItemStack _setstack = (entity instanceof Player _plrSlotItem
										&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(12).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								if (entity instanceof Player _player)
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							{
								ItemStack _setstack = (entity instanceof Player _plrSlotItem
										&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(13).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								if (entity instanceof Player _player)
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							{
								ItemStack _setstack = (entity instanceof Player _plrSlotItem
										&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(14).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								if (entity instanceof Player _player)
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							{
								ItemStack _setstack = (entity instanceof Player _plrSlotItem
										&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(15).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								if (entity instanceof Player _player)
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							{
								ItemStack _setstack = (entity instanceof Player _plrSlotItem
										&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(16).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								if (entity instanceof Player _player)
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							{
								ItemStack _setstack = (entity instanceof Player _plrSlotItem
										&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(17).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								if (entity instanceof Player _player)
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							{
								// With every item returned above, the eight holding slots are
								// emptied so nothing can be returned twice on a later run.
								ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_menu.getSlots().get(10).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_menu.getSlots().get(11).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_menu.getSlots().get(12).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_menu.getSlots().get(13).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_menu.getSlots().get(14).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_menu.getSlots().get(15).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_menu.getSlots().get(16).set(_setstack);
							}
							{
								ItemStack _setstack = ItemStack.EMPTY;
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_menu.getSlots().get(17).set(_setstack);
							}
							// Covers the eight clears above before damage is applied.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
								_player.containerMenu.broadcastChanges();
							// A failed roll deals generic damage of 1000 per zhuanshu, so zhuanshu
							// 2 deals 2000. The failure points at 40 and 70 use only 10 per
							// zhuanshu.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 1000));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is assigned, not reduced: it becomes zuida_hunpo minus 10
								// per zhuanshu, whatever it held before. For example, zuida_hunpo
								// 100 and zhuanshu 3 leave hunpo at 70.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							// Same message text as the two failure points further down.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal((("\u70bc\u5236\u5931\u8d25"))), false);
							{
								// Both window scores are reset on a failed roll too, so the next
								// run needs both windows met again.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料1");
								if (_so == null)
									_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal(("中途加材料1")), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料2");
								if (_so == null)
									_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal(("中途加材料2")), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				//中途加材料
				if (getEntityScore("中途加材料1", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40) {
					// The first window is open while LianGuJinDu is 20 to 40 and its score is not
					// yet 1. The slots must match exactly: 0 to 2 empty (the AIR item and count
					// 0), slot 3 exactly 64 bone blocks, slots 4 and 5 one JINGTIEGUGU each, and
					// slots 6 and 7 one TIE_GU_GU each. Any other count fails, and the test runs
					// again on each later call inside the window.
					if (((entity instanceof Player _plrSlotItem
							&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(0).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 0) == 0)
							&& ((entity instanceof Player _plrSlotItem
									&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(1).getItem()
											: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 1) == 0)
							&& ((entity instanceof Player _plrSlotItem
									&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(2).getItem()
											: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 2) == 0)
							&& ((entity instanceof Player _plrSlotItem
									&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(3).getItem()
											: ItemStack.EMPTY).getItem() == Blocks.BONE_BLOCK.asItem() && getAmountInGUISlot(entity, 3) == 64)
							&& ((entity instanceof Player _plrSlotItem
									&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(4).getItem()
											: ItemStack.EMPTY).getItem() == VeldeniaModItems.JINGTIEGUGU.get() && getAmountInGUISlot(entity, 4) == 1)
							&& ((entity instanceof Player _plrSlotItem
									&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(5).getItem()
											: ItemStack.EMPTY).getItem() == VeldeniaModItems.JINGTIEGUGU.get() && getAmountInGUISlot(entity, 5) == 1)
							&& ((entity instanceof Player _plrSlotItem
									&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(6).getItem()
											: ItemStack.EMPTY).getItem() == VeldeniaModItems.TIE_GU_GU.get() && getAmountInGUISlot(entity, 6) == 1)
							&& ((entity instanceof Player _plrSlotItem
									&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(7).getItem()
											: ItemStack.EMPTY).getItem() == VeldeniaModItems.TIE_GU_GU.get() && getAmountInGUISlot(entity, 7) == 1)) {
						{
							// Setting this score to 1 closes the window for the rest of the run
							// and meets half of what the roll at 100 requires.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料1");
							if (_so == null)
								_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal(("中途加材料1")), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Slot 3 is kept only when its stack has ben_ming_gu or
						// lian_gu_shi_bao_liu at a nonzero level; each "? 1 : 0 == 1" just turns
						// that level test into a boolean. getOrThrow throws if either enchantment
						// key is missing from the registry.
						if ((((entity instanceof Player _plrSlotItem
								&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(3).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| (((entity instanceof Player _plrSlotItem
										&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(3).getItem()
												: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1))) {
							{
								// The copy keeps the stack's enchantments and count, and it
								// replaces whatever slot 13 held.
								ItemStack _setstack = (entity instanceof Player _plrSlotItem
										&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(3).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_menu.getSlots().get(13).set(_setstack);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									_player.containerMenu.broadcastChanges();
							}
						}
						// Same test for slot 4, whose copy goes to slot 14. Each input slot n from
						// 3 to 7 maps to holding slot n + 10.
						if ((((entity instanceof Player _plrSlotItem
								&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(4).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| (((entity instanceof Player _plrSlotItem
										&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(4).getItem()
												: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1))) {
							{
								ItemStack _setstack = (entity instanceof Player _plrSlotItem
										&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(4).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_menu.getSlots().get(14).set(_setstack);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 5 maps to holding slot 15.
						if ((((entity instanceof Player _plrSlotItem
								&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(5).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| (((entity instanceof Player _plrSlotItem
										&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(5).getItem()
												: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1))) {
							{
								ItemStack _setstack = (entity instanceof Player _plrSlotItem
										&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(5).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_menu.getSlots().get(15).set(_setstack);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 6 maps to holding slot 16.
						if ((((entity instanceof Player _plrSlotItem
								&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(6).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| (((entity instanceof Player _plrSlotItem
										&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(6).getItem()
												: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1))) {
							{
								ItemStack _setstack = (entity instanceof Player _plrSlotItem
										&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(6).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_menu.getSlots().get(16).set(_setstack);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 7 maps to holding slot 17.
						if ((((entity instanceof Player _plrSlotItem
								&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(7).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| (((entity instanceof Player _plrSlotItem
										&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(7).getItem()
												: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
										? 1
										: 0) == 1))) {
							{
								ItemStack _setstack = (entity instanceof Player _plrSlotItem
										&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(7).getItem()
												: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
									_menu.getSlots().get(17).set(_setstack);
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
									_player.containerMenu.broadcastChanges();
							}
						}
						{
							// Inputs are cleared only after the copies above, because those read
							// slots 3 to 7. Slots 0 to 2, already empty by the test, are cleared
							// as well.
							ItemStack _setstack = ItemStack.EMPTY;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(0).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(1).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(2).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(3).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(4).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(5).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(6).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(7).set(_setstack);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							_player.containerMenu.broadcastChanges();
					}
				}
				// The second window needs LianGuJinDu 50 to 70 with its score not yet 1, and the
				// opposite layout: slots 0 to 2 each exactly 64 bone blocks and slots 3 to 7
				// empty. Nothing is copied into slots 10 to 17 here.
				if (getEntityScore("中途加材料2", entity) != 1 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
					if (((entity instanceof Player _plrSlotItem
							&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(0).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.BONE_BLOCK.asItem() && getAmountInGUISlot(entity, 0) == 64)
							&& ((entity instanceof Player _plrSlotItem
									&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(1).getItem()
											: ItemStack.EMPTY).getItem() == Blocks.BONE_BLOCK.asItem() && getAmountInGUISlot(entity, 1) == 64)
							&& ((entity instanceof Player _plrSlotItem
									&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(2).getItem()
											: ItemStack.EMPTY).getItem() == Blocks.BONE_BLOCK.asItem() && getAmountInGUISlot(entity, 2) == 64)
							&& ((entity instanceof Player _plrSlotItem
									&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(3).getItem()
											: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
							&& ((entity instanceof Player _plrSlotItem
									&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(4).getItem()
											: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
							&& ((entity instanceof Player _plrSlotItem
									&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(5).getItem()
											: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
							&& ((entity instanceof Player _plrSlotItem
									&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(6).getItem()
											: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
							&& ((entity instanceof Player _plrSlotItem
									&& _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
											? _menu.getSlots().get(7).getItem()
											: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
						{
							// Setting this score to 1 closes the second window and meets the other
							// half of what the roll at 100 requires.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料2");
							if (_so == null)
								_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal(("中途加材料2")), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						{
							// All eight input slots are cleared, which uses up the 3 × 64 = 192
							// bone blocks.
							ItemStack _setstack = ItemStack.EMPTY;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(0).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(1).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(2).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(3).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(4).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(5).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(6).set(_setstack);
						}
						{
							ItemStack _setstack = ItemStack.EMPTY;
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
								_menu.getSlots().get(7).set(_setstack);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor)
							_player.containerMenu.broadcastChanges();
					}
				}
				//失败部分
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// Fires when progress is exactly 40 and the first score is not 1. The first
					// window, tested just above in this same call, still accepts materials at 40,
					// so meeting it at the last step avoids this. The damage is 10 per zhuanshu,
					// so zhuanshu 2 deals 20.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						// hunpo gets the same zuida_hunpo minus 10 per zhuanshu value as on a
						// failed roll.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal((("\u70bc\u5236\u5931\u8d25"))), false);
					// The loop copies, gives and then clears each of slots 10 to 17 in turn;
					// without a MenuAccessor menu, nothing is returned or cleared.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						// A single broadcast after the loop covers all eight slots.
						_player.containerMenu.broadcastChanges();
					}
					{
						// Sets the score of the objective named 中途加材料 to 0, creating the objective
						// when it is missing.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal(("中途加材料")), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing LianGu ends the run, so later calls stop bumping lg_ke.
						// LianGuJinDu back at 0 also keeps the check at 70 below from firing in
						// this same call.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// The second failure point mirrors the first: progress is exactly 70 and the
				// second score is not 1, after the 50 to 70 window has had its chance earlier in
				// this same call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					// Same 10 per zhuanshu generic damage as at 40.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal((("\u70bc\u5236\u5931\u8d25"))), false);
					// Returns and clears slots 10 to 17 exactly as the failure at 40 does.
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
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal(("中途加材料")), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Ends the run the same way as the failure at 40.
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
	 * Returns the entity's score in the named objective, or 0 when no objective has that name. For
	 * an existing objective, getOrCreatePlayerScore adds an entry for the entity if it has none,
	 * so reading a score can create one.
	 */
	private static int getEntityScore(String score, Entity e) {
		{
			Scoreboard _scoreboard = e.level().getScoreboard();
			// A missing objective is not created here; only the set paths in execute create
			// objectives.
			Objective _scoreboardObjective = _scoreboard.getObjective(score);
			if (_scoreboardObjective != null)
				return _scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(e.getScoreboardName()), _scoreboardObjective).get();
			else
				return 0;
		}
	}

	/**
	 * Returns the stack size in menu slot sltid. It returns 0 when the entity is not a Player,
	 * when the open menu is not a MenuAccessor, or when the slot's stack is null. The slot tests
	 * in execute pair this count with an item-type test, so an empty slot must be both the AIR
	 * item and count 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		// Every case that is not a Player with a MenuAccessor menu ends here.
		return 0;
	}
}
