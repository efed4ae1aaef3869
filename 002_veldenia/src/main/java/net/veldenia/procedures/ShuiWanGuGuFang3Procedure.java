/*
 * Runs one step of a timed item-making run for the entity, using its PLAYER_VARIABLES attachment,
 * the slots of the player's open MenuAccessor menu and one scoreboard objective that serves as a
 * flag. Nothing happens unless LianGu is true. Each call applies a short effect and counts lg_ke
 * up, and when GuFang is 290 that count is turned into LianGuJinDu progress. While progress is
 * between 50 and 70, an exact set of materials in slots 3 to 7 sets the flag and moves enchanted
 * input stacks into slots 12 to 17. Reaching 70 without the flag, or losing the random roll at
 * 100, hurts the entity and returns slots 10 to 17; winning the roll puts one SHUI_WAN_GU in slot
 * 9 and removes slots 10 to 17.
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
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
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
 * Has only static members and no fields. All state is read from and written to the entity's
 * attachment, the player's open menu and the world scoreboard, so separate calls see each other's
 * changes.
 */
public class ShuiWanGuGuFang3Procedure {
	/**
	 * Returns at once for a null entity. A non-player entity still gets the effect, the counter
	 * and progress updates, the damage and the scoreboard writes. Every slot, item and message
	 * step is skipped for it, because each one first requires a Player whose open menu is a
	 * MenuAccessor.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Every step hangs on this flag. In this method LianGu is set false only when a run ends,
		// at progress 100 or at 70 without the flag, so after that calls do nothing until LianGu
		// is true again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Duration 10 ticks, amplifier 0, not ambient and with particles hidden. It is applied
			// again on every call, so it lapses about 10 ticks after calls stop or LianGu turns
			// false. The isClientSide test limits it to the server side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke rises by one on every call while LianGu is true. This runs before the
				// GuFang test, so the counter also grows when GuFang holds some other value, and
				// in this method it is reset only when it is turned into progress.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 290 reaches the progress, material, roll and failure steps. Any other
			// value leaves only the effect and the lg_ke increment above.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 290) {
				// If lg_ke is an integer type, the division truncates: 39 / 20 is 1, below 1.5,
				// and 40 / 20 is 2, so one progress point costs 40 calls and 100 points cost 4000.
				// If it is a floating type, the threshold is 30 calls instead.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// lg_ke goes back to 0 in the same step that adds the point. Without this,
						// once the threshold is met, every later call would add a point.
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Progress moves in steps of one, so it equals 100 exactly once per run. The reset
				// below runs before the flag test, so the run ends at 100 either way. When the
				// flag is not 1, there is no roll, no item and no slot change.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The roll below succeeds with chance 0.8, plus 0.002 per liupai_liandao
					// point, plus 0.01 per LianGuChengGongLv point. For example, 25 and 5 give 0.8
					// + 0.05 + 0.05 = 0.9. Any total of 1 or more always succeeds, because
					// Math.random() stays below 1.
					if (getEntityScore("\u4E2D\u9014\u52A0\u6750\u6599", entity) == 1) {
						// refinement finished: roll for success
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01
						) {
							// On success, the stack in slot 0 is removed only if it carries the
							// ben_ming_gu enchantment at some level; otherwise slot 0 is left as
							// it is. lookupOrThrow and getOrThrow throw if the enchantment
							// registry or that key is absent.
							if ((entity instanceof Player _plrCldHasItem1 && _plrCldHasItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotContainer1 ? _slotContainer1.getSlots().get(0).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) {
								if (entity instanceof Player _player) {
									AbstractContainerMenu _menu = _player.containerMenu;
									if (_menu instanceof VeldeniaModMenus.MenuAccessor) {
										Slot _slot = ((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(0);
										_slot.set(ItemStack.EMPTY);
										// broadcastChanges pushes the changed slot contents to the
										// client of the menu's viewer.
										_menu.broadcastChanges();
									}
								}
							}
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item. Nothing happens when the open menu is
							// not a MenuAccessor.
							if (entity instanceof Player _player) {
								AbstractContainerMenu _menu = _player.containerMenu;
								if (_menu instanceof VeldeniaModMenus.MenuAccessor) {
									Slot _slot = ((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(9);
									// The count is set to 1, so each success places or gives
									// exactly one product item.
									ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_WAN_GU.get()).copy();
									_setstack.setCount(1);
									if (_slot.getItem().isEmpty())
										_slot.set(_setstack);
									else
										ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
									_menu.broadcastChanges();
								}
							}
							{
								// Passing false sends the message literal to chat rather than the
								// action bar. The isClientSide test keeps it to the server side.
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 2 to liupai_liandao, which raises the chance
								// on the next roll by 2 × 0.002 = 0.004.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
								_vars.markSyncDirty();
							}
							var _ml = entity;
							{
								// The flag objective goes back to 0, so a later run has to pass
								// the material step again before it can reach the roll.
								final String _objName = "\u4E2D\u9014\u52A0\u6750\u6599";
								final Scoreboard _sc = _ml.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null) {
									// The objective is created only when the scoreboard has none
									// with this name. It is a dummy objective with integer
									// rendering, display auto-update on and no number format.
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true,
											null);
								}
								final Objective _sco = _so;
								// The score is keyed by the entity's scoreboard name, the same key
								// getEntityScore reads.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ml.getScoreboardName()), (_sco)).set(0);
							}
							// On success, slots 10 to 17 are emptied and nothing is returned, so
							// any stacks that the material step copied into slots 12 to 17 are
							// used up here.
							if (entity instanceof Player _player) {
								AbstractContainerMenu _menu = _player.containerMenu;
								if (_menu instanceof VeldeniaModMenus.MenuAccessor) {
									Slot _slot = ((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(10);
									_slot.set(ItemStack.EMPTY);
									_menu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player) {
								AbstractContainerMenu _menu = _player.containerMenu;
								if (_menu instanceof VeldeniaModMenus.MenuAccessor) {
									Slot _slot = ((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(11);
									_slot.set(ItemStack.EMPTY);
									_menu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player) {
								AbstractContainerMenu _menu = _player.containerMenu;
								if (_menu instanceof VeldeniaModMenus.MenuAccessor) {
									Slot _slot = ((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(12);
									_slot.set(ItemStack.EMPTY);
									_menu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player) {
								AbstractContainerMenu _menu = _player.containerMenu;
								if (_menu instanceof VeldeniaModMenus.MenuAccessor) {
									Slot _slot = ((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(13);
									_slot.set(ItemStack.EMPTY);
									_menu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player) {
								AbstractContainerMenu _menu = _player.containerMenu;
								if (_menu instanceof VeldeniaModMenus.MenuAccessor) {
									Slot _slot = ((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(14);
									_slot.set(ItemStack.EMPTY);
									_menu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player) {
								AbstractContainerMenu _menu = _player.containerMenu;
								if (_menu instanceof VeldeniaModMenus.MenuAccessor) {
									Slot _slot = ((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(15);
									_slot.set(ItemStack.EMPTY);
									_menu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player) {
								AbstractContainerMenu _menu = _player.containerMenu;
								if (_menu instanceof VeldeniaModMenus.MenuAccessor) {
									Slot _slot = ((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(16);
									_slot.set(ItemStack.EMPTY);
									_menu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player) {
								AbstractContainerMenu _menu = _player.containerMenu;
								if (_menu instanceof VeldeniaModMenus.MenuAccessor) {
									Slot _slot = ((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(17);
									_slot.set(ItemStack.EMPTY);
									_menu.broadcastChanges();
								}
							}
						} else {
							// On a failed roll, each of slots 10 to 17 is copied and handed to the
							// player first. The slots are emptied only in the steps that follow;
							// in the other order, every copy would be an empty stack.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldHasItem3 && _plrCldHasItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotContainer3
										? _slotContainer3.getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy();
								// getAmountInGUISlot reads the same slot that was copied, so the
								// stack handed back has that slot's full count.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldHasItem3 && _plrCldHasItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotContainer3
										? _slotContainer3.getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldHasItem3 && _plrCldHasItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotContainer3
										? _slotContainer3.getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldHasItem3 && _plrCldHasItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotContainer3
										? _slotContainer3.getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldHasItem3 && _plrCldHasItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotContainer3
										? _slotContainer3.getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldHasItem3 && _plrCldHasItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotContainer3
										? _slotContainer3.getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldHasItem3 && _plrCldHasItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotContainer3
										? _slotContainer3.getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldHasItem3 && _plrCldHasItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotContainer3
										? _slotContainer3.getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are emptied only after all eight give steps above, so each
							// stack has been handed back before its slot is cleared.
							if (entity instanceof Player _player) {
								AbstractContainerMenu _menu = _player.containerMenu;
								if (_menu instanceof VeldeniaModMenus.MenuAccessor) {
									Slot _slot = ((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(10);
									_slot.set(ItemStack.EMPTY);
									_menu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player) {
								AbstractContainerMenu _menu = _player.containerMenu;
								if (_menu instanceof VeldeniaModMenus.MenuAccessor) {
									Slot _slot = ((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(11);
									_slot.set(ItemStack.EMPTY);
									_menu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player) {
								AbstractContainerMenu _menu = _player.containerMenu;
								if (_menu instanceof VeldeniaModMenus.MenuAccessor) {
									Slot _slot = ((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(12);
									_slot.set(ItemStack.EMPTY);
									_menu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player) {
								AbstractContainerMenu _menu = _player.containerMenu;
								if (_menu instanceof VeldeniaModMenus.MenuAccessor) {
									Slot _slot = ((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(13);
									_slot.set(ItemStack.EMPTY);
									_menu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player) {
								AbstractContainerMenu _menu = _player.containerMenu;
								if (_menu instanceof VeldeniaModMenus.MenuAccessor) {
									Slot _slot = ((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(14);
									_slot.set(ItemStack.EMPTY);
									_menu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player) {
								AbstractContainerMenu _menu = _player.containerMenu;
								if (_menu instanceof VeldeniaModMenus.MenuAccessor) {
									Slot _slot = ((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(15);
									_slot.set(ItemStack.EMPTY);
									_menu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player) {
								AbstractContainerMenu _menu = _player.containerMenu;
								if (_menu instanceof VeldeniaModMenus.MenuAccessor) {
									Slot _slot = ((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(16);
									_slot.set(ItemStack.EMPTY);
									_menu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player) {
								AbstractContainerMenu _menu = _player.containerMenu;
								if (_menu instanceof VeldeniaModMenus.MenuAccessor) {
									Slot _slot = ((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(17);
									_slot.set(ItemStack.EMPTY);
									_menu.broadcastChanges();
								}
							}
							// Generic damage equal to zhuanshu × 10. For example, zhuanshu 3 deals
							// 30 damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo rather than lowered from its
								// current value. With zuida_hunpo 100 and zhuanshu 3, it becomes
								// 70 however much was left before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							{
								// The message is sent only on the server side, to chat.
								if (entity instanceof Player _player && !_player.level().isClientSide())
									_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							}
							var _ml = entity;
							{
								// The flag goes back to 0 on failure too. The run variables were
								// already reset before the roll.
								final String _objName = "\u4E2D\u9014\u52A0\u6750\u6599";
								final Scoreboard _sc = _ml.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null) {
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true,
											null);
								}
								final Objective _sco = _so;
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ml.getScoreboardName()), (_sco)).set(0);
							}
						}
					}
				}
				// midway materials may be added while progress is between 50 and 70
				if (!(getEntityScore("\u4E2D\u9014\u52A0\u6750\u6599", entity) == 1)) {
					// The range is inclusive, so materials are taken at any of the 21 progress
					// values from 50 to 70. This block runs before the test at 70 in the same
					// call, so materials present when progress first reads 70 still set the flag
					// in time to avoid that failure.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
						// Every condition must match exactly: GUCAIYUANSHI with count 50 in slot 3
						// (49 or 51 fails), one water bucket in slot 4, and slots 5 and 6 empty.
						// An empty stack reports the air item and a count of 0. Slot 7 is not
						// tested.
						if (((entity instanceof Player _plrCldHasItem5 && _plrCldHasItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotContainer5 ? _slotContainer5.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 3) == 50)
								&& ((entity instanceof Player _plrCldHasItem8 && _plrCldHasItem8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotContainer8
										? _slotContainer8.getSlots().get(4).getItem()
										: ItemStack.EMPTY).getItem() == Items.WATER_BUCKET && getAmountInGUISlot(entity, 4) == 1)
								&& ((entity instanceof Player _plrCldHasItem11 && _plrCldHasItem11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotContainer11
										? _slotContainer11.getSlots().get(5).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
								&& ((entity instanceof Player _plrCldHasItem14 && _plrCldHasItem14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotContainer14
										? _slotContainer14.getSlots().get(6).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)) {
							// Setting the flag to 1 stops this block from running again in the
							// same run. The roll at 100 and the skip of the failure at 70 both
							// depend on it.
							var _ml = entity;
							{
								final String _objName = "\u4E2D\u9014\u52A0\u6750\u6599";
								final Scoreboard _sc = _ml.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null) {
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true,
											null);
								}
								final Objective _sco = _so;
								// A value of 1 is what getEntityScore compares against everywhere
								// in this method.
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ml.getScoreboardName()), (_sco)).set(1);
							}
							// Each input slot n from 2 to 7 whose stack has either enchantment,
							// ben_ming_gu or lian_gu_shi_bao_liu, is copied with its count into
							// slot n + 10. set replaces whatever the target slot held.
							if ((((entity instanceof Player _plrCldHasItem18 && _plrCldHasItem18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotContainer18
									? _slotContainer18.getSlots().get(2).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| (((entity instanceof Player _plrCldHasItem20 && _plrCldHasItem20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotContainer20
											? _slotContainer20.getSlots().get(2).getItem()
											: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
									)) {
								if (entity instanceof Player _player) {
									AbstractContainerMenu _menu = _player.containerMenu;
									if (_menu instanceof VeldeniaModMenus.MenuAccessor) {
										Slot _slot = ((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(12);
										ItemStack _setstack = (entity instanceof Player _plrCldHasItem23 && _plrCldHasItem23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotContainer23
												? _slotContainer23.getSlots().get(2).getItem()
												: ItemStack.EMPTY).copy();
										// Slot 2 is emptied right after it is copied, inside this
										// branch. An unenchanted stack in slot 2 stays where it
										// is.
										_setstack.setCount(getAmountInGUISlot(entity, 2));
										_slot.set(_setstack);
										((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(2).set(ItemStack.EMPTY);
										_menu.broadcastChanges();
									}
								}
							}
							// Slot 3 goes to slot 13. The 50 GUCAIYUANSHI required above are kept
							// there only if that stack is enchanted.
							if ((((entity instanceof Player _plrCldHasItem23 && _plrCldHasItem23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotContainer23
									? _slotContainer23.getSlots().get(3).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| (((entity instanceof Player _plrCldHasItem25 && _plrCldHasItem25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotContainer25
											? _slotContainer25.getSlots().get(3).getItem()
											: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
									)) {
								if (entity instanceof Player _player) {
									AbstractContainerMenu _menu = _player.containerMenu;
									if (_menu instanceof VeldeniaModMenus.MenuAccessor) {
										Slot _slot = ((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(13);
										ItemStack _setstack = (entity instanceof Player _plrCldHasItem28 && _plrCldHasItem28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotContainer28
												? _slotContainer28.getSlots().get(3).getItem()
												: ItemStack.EMPTY).copy();
										_setstack.setCount(getAmountInGUISlot(entity, 3));
										_slot.set(_setstack);
										_menu.broadcastChanges();
									}
								}
							}
							// Slot 4 goes to slot 14. The water bucket is kept only when
							// enchanted.
							if ((((entity instanceof Player _plrCldHasItem28 && _plrCldHasItem28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotContainer28
									? _slotContainer28.getSlots().get(4).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| (((entity instanceof Player _plrCldHasItem30 && _plrCldHasItem30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotContainer30
											? _slotContainer30.getSlots().get(4).getItem()
											: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
									)) {
								if (entity instanceof Player _player) {
									AbstractContainerMenu _menu = _player.containerMenu;
									if (_menu instanceof VeldeniaModMenus.MenuAccessor) {
										Slot _slot = ((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(14);
										ItemStack _setstack = (entity instanceof Player _plrCldHasItem33 && _plrCldHasItem33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotContainer33
												? _slotContainer33.getSlots().get(4).getItem()
												: ItemStack.EMPTY).copy();
										_setstack.setCount(getAmountInGUISlot(entity, 4));
										_slot.set(_setstack);
										_menu.broadcastChanges();
									}
								}
							}
							// Slot 5 goes to slot 15, on the same enchantment rule as the other
							// slots.
							if ((((entity instanceof Player _plrCldHasItem33 && _plrCldHasItem33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotContainer33
									? _slotContainer33.getSlots().get(5).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| (((entity instanceof Player _plrCldHasItem35 && _plrCldHasItem35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotContainer35
											? _slotContainer35.getSlots().get(5).getItem()
											: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
									)) {
								if (entity instanceof Player _player) {
									AbstractContainerMenu _menu = _player.containerMenu;
									if (_menu instanceof VeldeniaModMenus.MenuAccessor) {
										Slot _slot = ((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(15);
										ItemStack _setstack = (entity instanceof Player _plrCldHasItem38 && _plrCldHasItem38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotContainer38
												? _slotContainer38.getSlots().get(5).getItem()
												: ItemStack.EMPTY).copy();
										_setstack.setCount(getAmountInGUISlot(entity, 5));
										_slot.set(_setstack);
										_menu.broadcastChanges();
									}
								}
							}
							// Slot 6 goes to slot 16, on the same rule.
							if ((((entity instanceof Player _plrCldHasItem38 && _plrCldHasItem38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotContainer38
									? _slotContainer38.getSlots().get(6).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| (((entity instanceof Player _plrCldHasItem40 && _plrCldHasItem40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotContainer40
											? _slotContainer40.getSlots().get(6).getItem()
											: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
									)) {
								if (entity instanceof Player _player) {
									AbstractContainerMenu _menu = _player.containerMenu;
									if (_menu instanceof VeldeniaModMenus.MenuAccessor) {
										Slot _slot = ((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(16);
										ItemStack _setstack = (entity instanceof Player _plrCldHasItem43 && _plrCldHasItem43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotContainer43
												? _slotContainer43.getSlots().get(6).getItem()
												: ItemStack.EMPTY).copy();
										_setstack.setCount(getAmountInGUISlot(entity, 6));
										_slot.set(_setstack);
										_menu.broadcastChanges();
									}
								}
							}
							// Slot 7 goes to slot 17. Any stack may sit in slot 7. If it lacks
							// both enchantments, the clearing below removes it without a copy.
							if ((((entity instanceof Player _plrCldHasItem43 && _plrCldHasItem43.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotContainer43
									? _slotContainer43.getSlots().get(7).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
									|| (((entity instanceof Player _plrCldHasItem45 && _plrCldHasItem45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotContainer45
											? _slotContainer45.getSlots().get(7).getItem()
											: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
									)) {
								if (entity instanceof Player _player) {
									AbstractContainerMenu _menu = _player.containerMenu;
									if (_menu instanceof VeldeniaModMenus.MenuAccessor) {
										Slot _slot = ((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(17);
										ItemStack _setstack = (entity instanceof Player _plrCldHasItem48 && _plrCldHasItem48.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotContainer48
												? _slotContainer48.getSlots().get(7).getItem()
												: ItemStack.EMPTY).copy();
										_setstack.setCount(getAmountInGUISlot(entity, 7));
										_slot.set(_setstack);
										_menu.broadcastChanges();
									}
								}
							}
							// Slots 3 to 7 are emptied only after the copies above are made. If
							// this ran first, the copies would read empty stacks. Slot 2 is
							// emptied above, only when it is copied to slot 12.
							if (entity instanceof Player _player) {
								// Clearing slot 3 uses up the 50 GUCAIYUANSHI whether or not a
								// copy was kept in slot 13.
								AbstractContainerMenu _menu = _player.containerMenu;
								if (_menu instanceof VeldeniaModMenus.MenuAccessor) {
									Slot _slot = ((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(3);
									_slot.set(ItemStack.EMPTY);
									_menu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player) {
								AbstractContainerMenu _menu = _player.containerMenu;
								if (_menu instanceof VeldeniaModMenus.MenuAccessor) {
									Slot _slot = ((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(4);
									_slot.set(ItemStack.EMPTY);
									_menu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player) {
								AbstractContainerMenu _menu = _player.containerMenu;
								if (_menu instanceof VeldeniaModMenus.MenuAccessor) {
									Slot _slot = ((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(5);
									_slot.set(ItemStack.EMPTY);
									_menu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player) {
								AbstractContainerMenu _menu = _player.containerMenu;
								if (_menu instanceof VeldeniaModMenus.MenuAccessor) {
									Slot _slot = ((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(6);
									_slot.set(ItemStack.EMPTY);
									_menu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player) {
								AbstractContainerMenu _menu = _player.containerMenu;
								if (_menu instanceof VeldeniaModMenus.MenuAccessor) {
									Slot _slot = ((VeldeniaModMenus.MenuAccessor) _menu).getSlots().get(7);
									_slot.set(ItemStack.EMPTY);
									_menu.broadcastChanges();
								}
							}
						}
					}
				}
				// reaching 70 without the midway materials fails the refinement
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !(getEntityScore("\u4E2D\u9014\u52A0\u6750\u6599", entity) == 1)) {
					// The failure at 70 applies the same damage, hunpo reset and message as a
					// failed roll. The stacks kept in slots 10–17 go back to the player.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						// The failure at 70 is not preceded by the reset at progress 100, so this
						// branch resets LianGuJinDu, GuFang and LianGu itself below.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					{
						// The message goes to chat on the server side only, as in the failed roll.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					}
					// Slots 10 to 17 inclusive, eight in all. Each slot is copied and handed to
					// the player before it is emptied, and the changes are sent once after the
					// loop.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					var _ml = entity;
					{
						// The flag is reset even though it was not 1 here, so the objective exists
						// and reads 0 for the next run.
						final String _objName = "\u4E2D\u9014\u52A0\u6750\u6599";
						final Scoreboard _sc = _ml.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null) {
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						final Objective _sco = _so;
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ml.getScoreboardName()), (_sco)).set(0);
					}
					{
						// LianGu is cleared last, which ends the run. Later calls return without
						// changes until LianGu is true again.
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
	 * Returns the entity's score in the named objective, or 0 when the objective does not exist.
	 * getOrCreatePlayerScore adds an entry for the holder if it has none, so reading can also
	 * create that entry.
	 */
	private static int getEntityScore(String score, Entity entity) {
		final Scoreboard _sc = entity.level().getScoreboard();
		final Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), (_so)).get();
		return 0;
	}

	/**
	 * Returns the count of the stack in menu slot sltid. It returns 0 when the entity is not a
	 * Player or the open menu is not a MenuAccessor, and an empty slot also gives 0. Callers use
	 * it to read material counts and to size returned and copied stacks.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player) {
			AbstractContainerMenu _menu = _player.containerMenu;
			if (_menu instanceof VeldeniaModMenus.MenuAccessor _slotContainer) {
				ItemStack stack = _slotContainer.getSlots().get(sltid).getItem();
				if (stack != null)
					return stack.getCount();
			}
		}
		return 0;
	}
}
