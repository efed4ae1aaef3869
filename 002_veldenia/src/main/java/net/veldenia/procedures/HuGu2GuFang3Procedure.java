/*
 * Advances one crafting run stored in the player's attached variables and ends it with either a
 * success roll or a penalty, using slots of the player's open menu for input, holding and output.
 * Each call adds one to a counter while LianGu is set, and with GuFang at 557 every 30 counts
 * raise LianGuJinDu by one. Between progress 50 and 70 the run takes an exact set of materials
 * from slots 3–7 and records this by setting the "中途加材料" scoreboard score to 1. Reaching 70
 * without that mark fails the run, and reaching 100 with it rolls for success. Slots 10–17 hold
 * copies of enchanted items taken at the checkpoint until the outcome either consumes them or
 * returns them.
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
 * Holds only static members, so it has no state between calls beyond what it reads and writes in
 * the player's variables, the scoreboard and the open menu.
 */
public class HuGu2GuFang3Procedure {
	/**
	 * Each call advances the run by one step, so progress depends on how often the caller invokes
	 * it. The steps inside run in a fixed order: counter, progress, the 100 outcome, the 50..70
	 * checkpoint, then the 70 deadline. Later steps read values that earlier steps in the same
	 * call have just written.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity has no variables to read, so the method does nothing.
		if (entity == null)
			return;
		// When LianGu is false the call changes nothing. Both ending paths set it to false, which
		// stops the run until something sets it again.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			// Lasts 10 ticks at amplifier 0 with ambient and visible both false, so particles are
			// hidden. Each call renews it, so the effect disappears soon after calls stop. It is
			// added only on the server.
			if (entity instanceof LivingEntity _entGetArmor && _entGetArmor.level().isClientSide() == false)
				_entGetArmor.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, (false), (false)));
			{
				// lg_ke grows on every call while LianGu is set, even when GuFang is not 557. In
				// that case nothing here ever resets it.
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Only a GuFang value of exactly 557 makes the rest of this method act. Any other
			// value leaves progress, slots and score untouched.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 557) {
				// lg_ke / 20 >= 1.5 is the same as lg_ke >= 30. Starting from 0, lg_ke reaches 30
				// on the thirtieth call, which triggers the reset to 0 and one progress step.
				// Going from progress 0 to 100 therefore takes 3000 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						// Progress rises by exactly 1 per step. This lets the exact comparisons
						// with 70 and 100 below be reached without skipping past them.
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
				// The run's state is cleared before the outcome is decided, so the next call fails
				// the LianGu gate and cannot settle the same run twice. If the score is not 1 at
				// this point, the run ends here with no roll, no product and no message.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						boolean _setval = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					// A score of 1 exists only if the checkpoint below accepted the materials.
					// getEntityScore returns 0 when the objective does not exist.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Chance = 0.8 + liupai_liandao × 0.002 + LianGuChengGongLv × 0.01. For
						// example, liupai_liandao 10 and LianGuChengGongLv 5 give 0.8 + 0.02 +
						// 0.05 = 0.87. A total of 1 or more always succeeds, because Math.random()
						// returns values below 1.
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// Slot 0 is consumed on success only when it carries
							// veldenia:ben_ming_gu; otherwise it stays. getOrThrow throws if an
							// enchantment id used in this class is not registered.
							if (((new Object() {
								// Looks up the enchantment by its id string and returns its level
								// on the stack. A result of 0 means the stack does not carry it,
								// so `!= 0` tests for presence.
								public int getEnchantmentAmount(LevelAccessor levelAccessor, ItemStack stack, String enchantment) {
									return stack.getEnchantmentLevel(levelAccessor.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
								}
							}.getEnchantmentAmount(world,
									(entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY),
									"veldenia:ben_ming_gu") != 0) == true)) {
								// Slot 0 is only cleared when the open menu is a MenuAccessor.
								// With any other menu the check above already read an empty stack.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSetter) {
									_slotSetter.getSlots().get(0).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSetter) {
								// A fresh stack with a count of 1 is the whole product. The slot's
								// earlier contents are not used.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.HU_GU_2.get()).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_slotSetter.getSlots().get(9).getItem().isEmpty())
									_slotSetter.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the changed slot contents to the client
								// watching the menu.
								_player.containerMenu.broadcastChanges();
							}
							// Both outcome messages are sent only on the server, so the player
							// sees one message rather than one from each side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 2 to liupai_liandao, which raises the success
								// chance of later runs by 2 × 0.002 = 0.004.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							{
								// The score is reset to 0, and the objective is created first if
								// it is missing. The next run must therefore pass the checkpoint
								// again before it can reach the roll.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success the copies held in slots 10–17 are used up: they are
							// cleared without being returned.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSetter) {
								_slotSetter.getSlots().get(10).set(ItemStack.EMPTY);
								_slotSetter.getSlots().get(11).set(ItemStack.EMPTY);
								_slotSetter.getSlots().get(12).set(ItemStack.EMPTY);
								_slotSetter.getSlots().get(13).set(ItemStack.EMPTY);
								_slotSetter.getSlots().get(14).set(ItemStack.EMPTY);
								_slotSetter.getSlots().get(15).set(ItemStack.EMPTY);
								_slotSetter.getSlots().get(16).set(ItemStack.EMPTY);
								_slotSetter.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On failure each held copy goes back to the player at its full count.
							// An empty slot gives a copy with count 0.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(10).getItem()
										: ItemStack.EMPTY)
												.copy();
								// getAmountInGUISlot reads the count from the same slot. It
								// returns 0 when the menu is not a MenuAccessor, in which case the
								// source was already ItemStack.EMPTY.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(11).getItem()
										: ItemStack.EMPTY)
												.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(12).getItem()
										: ItemStack.EMPTY)
												.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(13).getItem()
										: ItemStack.EMPTY)
												.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(14).getItem()
										: ItemStack.EMPTY)
												.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(15).getItem()
										: ItemStack.EMPTY)
												.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(16).getItem()
										: ItemStack.EMPTY)
												.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(17).getItem()
										: ItemStack.EMPTY)
												.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are cleared only after all eight stacks have been handed
							// back, so each held item is returned exactly once and not left behind
							// as well.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSetter) {
								_slotSetter.getSlots().get(10).set(ItemStack.EMPTY);
								_slotSetter.getSlots().get(11).set(ItemStack.EMPTY);
								_slotSetter.getSlots().get(12).set(ItemStack.EMPTY);
								_slotSetter.getSlots().get(13).set(ItemStack.EMPTY);
								_slotSetter.getSlots().get(14).set(ItemStack.EMPTY);
								_slotSetter.getSlots().get(15).set(ItemStack.EMPTY);
								_slotSetter.getSlots().get(16).set(ItemStack.EMPTY);
								_slotSetter.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// The damage equals zhuanshu × 10, so zhuanshu 3 deals 30 generic
							// damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								// hunpo is set from the maximum rather than reduced from its
								// current value. With zuida_hunpo 100 and zhuanshu 3 it becomes
								// 70, whatever hunpo was before.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The score returns to 0 on failure as well, so no mark carries
								// over into the next run.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// This check runs after the 100 block and before the 70 deadline in the same call.
				// Once the score is 1 it is skipped, so the materials can be taken at most once
				// per run.
				if (getEntityScore("中途加材料", entity) != 1) {
					// The window is inclusive at both ends. At one step per 30 counts, it stays
					// open for 21 progress values, which is 630 calls.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
						// Counts must match exactly: 30 in slot 3, 20 in slot 4 and 20 in slot 5.
						// A larger stack does not qualify. Slots 6 and 7 must be empty.
						if ((((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && getAmountInGUISlot(entity, 3) == 30)) {
							// Each slot check also depends on the open menu being a MenuAccessor.
							// With any other menu the slot reads as ItemStack.EMPTY and the checks
							// fail.
							if ((((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getItem() == VeldeniaModItems.ERZHUANLIQI.get()) && getAmountInGUISlot(entity, 4) == 20)) {
								// Comparing the item with Blocks.AIR.asItem() while requiring a
								// count of 0 is how slots 6 and 7 are tested for being empty.
								if ((((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(5).getItem()
										: ItemStack.EMPTY)
												.getItem() == VeldeniaModItems.ERZHUANJINQI.get()) && getAmountInGUISlot(entity, 5) == 20)
										&& (((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(6).getItem()
												: ItemStack.EMPTY)
														.getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 6) == 0
										&& ((entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(7).getItem()
												: ItemStack.EMPTY)
														.getItem() == Blocks.AIR.asItem()) && getAmountInGUISlot(entity, 7) == 0)) {
									{
										// The mark is written before any slot is moved. From this
										// call on, the 70 deadline no longer applies and the roll
										// at 100 does.
										Entity _ent = entity;
										Scoreboard _sc = _ent.level().getScoreboard();
										Objective _so = _sc.getObjective("中途加材料");
										if (_so == null)
											_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
										_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
									}
									// Any of slots 2..7 that carries veldenia:ben_ming_gu or
									// veldenia:lian_gu_shi_bao_liu is copied to the slot ten
									// higher (2→12 … 7→17). The outcome later consumes or returns
									// those copies. Slot 2 is emptied once copied, since only 3..7
									// are cleared below.
									if (((((new Object() {
										// This is the same lookup as the helper above. An
										// enchantment id missing from the registry throws here as
										// well.
										public int getEnchantmentAmount(LevelAccessor levelAccessor, ItemStack stack, String enchantment) {
											return stack.getEnchantmentLevel(levelAccessor.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
										}
									}.getEnchantmentAmount(world,
											(entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY),
											"veldenia:ben_ming_gu") != 0) == true)
											|| ((new Object() {
												public int getEnchantmentAmount(LevelAccessor levelAccessor, ItemStack stack, String enchantment) {
													return stack.getEnchantmentLevel(levelAccessor.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
												}
											}.getEnchantmentAmount(world,
													(entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY),
													"veldenia:lian_gu_shi_bao_liu") != 0) == true))
											&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSetter)) {
										// The copy takes its count from the slot, so the whole
										// stack moves to slot 12.
										ItemStack _setstack = (entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(2).getItem()
												: ItemStack.EMPTY)
														.copy();
										_setstack.setCount(getAmountInGUISlot(entity, 2));
										_slotSetter.getSlots().get(12).set(_setstack);
										_slotSetter.getSlots().get(2).set(ItemStack.EMPTY);
										if (entity instanceof Player _serverPlayer)
											_serverPlayer.containerMenu.broadcastChanges();
									}
									if (((((new Object() {
										public int getEnchantmentAmount(LevelAccessor levelAccessor, ItemStack stack, String enchantment) {
											return stack.getEnchantmentLevel(levelAccessor.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
										}
									}.getEnchantmentAmount(world,
											(entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
											"veldenia:ben_ming_gu") != 0) == true)
											|| ((new Object() {
												public int getEnchantmentAmount(LevelAccessor levelAccessor, ItemStack stack, String enchantment) {
													return stack.getEnchantmentLevel(levelAccessor.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
												}
											}.getEnchantmentAmount(world,
													(entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY),
													"veldenia:lian_gu_shi_bao_liu") != 0) == true))
											&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSetter)) {
										// Slot 3 is not cleared here, because the block after the
										// copies empties slots 3–7 together.
										ItemStack _setstack = (entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(3).getItem()
												: ItemStack.EMPTY)
														.copy();
										_setstack.setCount(getAmountInGUISlot(entity, 3));
										_slotSetter.getSlots().get(13).set(_setstack);
										if (entity instanceof Player _serverPlayer)
											_serverPlayer.containerMenu.broadcastChanges();
									}
									if (((((new Object() {
										public int getEnchantmentAmount(LevelAccessor levelAccessor, ItemStack stack, String enchantment) {
											return stack.getEnchantmentLevel(levelAccessor.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
										}
									}.getEnchantmentAmount(world,
											(entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY),
											"veldenia:ben_ming_gu") != 0) == true)
											|| ((new Object() {
												public int getEnchantmentAmount(LevelAccessor levelAccessor, ItemStack stack, String enchantment) {
													return stack.getEnchantmentLevel(levelAccessor.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
												}
											}.getEnchantmentAmount(world,
													(entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY),
													"veldenia:lian_gu_shi_bao_liu") != 0) == true))
											&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSetter)) {
										ItemStack _setstack = (entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(4).getItem()
												: ItemStack.EMPTY)
														.copy();
										_setstack.setCount(getAmountInGUISlot(entity, 4));
										_slotSetter.getSlots().get(14).set(_setstack);
										if (entity instanceof Player _serverPlayer)
											_serverPlayer.containerMenu.broadcastChanges();
									}
									if (((((new Object() {
										public int getEnchantmentAmount(LevelAccessor levelAccessor, ItemStack stack, String enchantment) {
											return stack.getEnchantmentLevel(levelAccessor.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
										}
									}.getEnchantmentAmount(world,
											(entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY),
											"veldenia:ben_ming_gu") != 0) == true)
											|| ((new Object() {
												public int getEnchantmentAmount(LevelAccessor levelAccessor, ItemStack stack, String enchantment) {
													return stack.getEnchantmentLevel(levelAccessor.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
												}
											}.getEnchantmentAmount(world,
													(entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY),
													"veldenia:lian_gu_shi_bao_liu") != 0) == true))
											&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSetter)) {
										ItemStack _setstack = (entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(5).getItem()
												: ItemStack.EMPTY)
														.copy();
										_setstack.setCount(getAmountInGUISlot(entity, 5));
										_slotSetter.getSlots().get(15).set(_setstack);
										if (entity instanceof Player _serverPlayer)
											_serverPlayer.containerMenu.broadcastChanges();
									}
									if (((((new Object() {
										public int getEnchantmentAmount(LevelAccessor levelAccessor, ItemStack stack, String enchantment) {
											return stack.getEnchantmentLevel(levelAccessor.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
										}
									}.getEnchantmentAmount(world,
											(entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY),
											"veldenia:ben_ming_gu") != 0) == true)
											|| ((new Object() {
												public int getEnchantmentAmount(LevelAccessor levelAccessor, ItemStack stack, String enchantment) {
													return stack.getEnchantmentLevel(levelAccessor.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
												}
											}.getEnchantmentAmount(world,
													(entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY),
													"veldenia:lian_gu_shi_bao_liu") != 0) == true))
											&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSetter)) {
										ItemStack _setstack = (entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(6).getItem()
												: ItemStack.EMPTY)
														.copy();
										_setstack.setCount(getAmountInGUISlot(entity, 6));
										_slotSetter.getSlots().get(16).set(_setstack);
										if (entity instanceof Player _serverPlayer)
											_serverPlayer.containerMenu.broadcastChanges();
									}
									if (((((new Object() {
										public int getEnchantmentAmount(LevelAccessor levelAccessor, ItemStack stack, String enchantment) {
											return stack.getEnchantmentLevel(levelAccessor.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
										}
									}.getEnchantmentAmount(world,
											(entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY),
											"veldenia:ben_ming_gu") != 0) == true)
											|| ((new Object() {
												public int getEnchantmentAmount(LevelAccessor levelAccessor, ItemStack stack, String enchantment) {
													return stack.getEnchantmentLevel(levelAccessor.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantment))));
												}
											}.getEnchantmentAmount(world,
													(entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY),
													"veldenia:lian_gu_shi_bao_liu") != 0) == true))
											&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSetter)) {
										ItemStack _setstack = (entity instanceof Player _plrCldRem && _plrCldRem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
												? _menu.getSlots().get(7).getItem()
												: ItemStack.EMPTY)
														.copy();
										_setstack.setCount(getAmountInGUISlot(entity, 7));
										_slotSetter.getSlots().get(17).set(_setstack);
										if (entity instanceof Player _serverPlayer)
											_serverPlayer.containerMenu.broadcastChanges();
									}
									// Slots 3–7 are emptied whether or not they were copied. The
									// required plain materials are therefore used up at the
									// checkpoint, and only enchanted items survive as copies.
									if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotSetter) {
										_slotSetter.getSlots().get(3).set(ItemStack.EMPTY);
										_slotSetter.getSlots().get(4).set(ItemStack.EMPTY);
										_slotSetter.getSlots().get(5).set(ItemStack.EMPTY);
										_slotSetter.getSlots().get(6).set(ItemStack.EMPTY);
										_slotSetter.getSlots().get(7).set(ItemStack.EMPTY);
										_player.containerMenu.broadcastChanges();
									}
								}
							}
						}
					}
				}
				// This is the deadline. If progress reaches 70 while the score is still not 1, the
				// run fails immediately. Because the checkpoint runs first in the same call,
				// materials placed exactly at 70 still count.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// The same penalty as a failed roll: zhuanshu × 10 damage, and hunpo set to
					// zuida_hunpo minus that amount.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Every held copy in slots 10–17 is handed back at its full stack count and
					// then cleared, slot by slot. Nothing is returned when the menu is not a
					// MenuAccessor.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The score is reset so the next run starts unmarked.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing progress, GuFang and LianGu ends the run. The next call then
						// stops at the LianGu gate.
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						double _setval = 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					{
						boolean _setval = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist. Otherwise getOrCreatePlayerScore adds an entry
	 * for this holder if none exists, so a read can create a score that starts at 0.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null)
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		else
			return 0;
	}

	/**
	 * Returns the stack count in the given slot of the player's open menu. It gives 0 when the
	 * entity is not a player or the menu is not a MenuAccessor, so callers can compare counts
	 * without checking the menu first.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mn) {
			ItemStack stk = _mn.getSlots().get(sltid).getItem();
			if (stk != null)
				return stk.getCount();
		}
		return 0;
	}
}
